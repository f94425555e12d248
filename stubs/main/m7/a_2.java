// Stand-in for kotlinx.coroutines.flow.Flow under a minified name (m7.a_2); only field types.
package m7;

public interface a_2 extends kotlinx.coroutines.flow.Flow<Object> {
}
