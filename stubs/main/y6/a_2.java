// Stand-in for kotlin.random.AbstractPlatformRandom under its minified name (y6.a_2): c() is
// getImpl(); the real class draws the numbers from it.
package y6;

public abstract class a_2 extends kotlin.random.AbstractPlatformRandom {
    /** getImpl(). */
    public abstract java.util.Random c();

    @Override
    public java.util.Random getImpl() { return c(); }
}
