// Stand-in for kotlin.ranges.IntProgression under an invented package (ranges): the real class.
package ranges;

public class IntProgression extends kotlin.ranges.IntProgression {
    public IntProgression(int first, int last, int step) { super(first, last, step); }
}
