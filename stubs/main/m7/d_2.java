// Stand-in for kotlinx.coroutines.flow.FlowCollector under a minified name (m7.d_2); only field types.
package m7;

public interface d_2 extends kotlinx.coroutines.flow.FlowCollector<Object> {
}
