// Stand-in for kotlin.Unit under its minified name (l6.m_2): a = the instance. A distinct singleton
// (kotlin.Unit is final); it prints as kotlin.Unit does.
package l6;

public final class m_2 {
    public static final m_2 a = new m_2();

    private m_2() {}

    @Override
    public String toString() { return "kotlin.Unit"; }
}
