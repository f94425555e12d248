// Stand-in for kotlinx.coroutines.flow.FlowCollector under an invented package (flow).
package flow;

public interface FlowCollector extends kotlinx.coroutines.flow.FlowCollector<Object> {
}
