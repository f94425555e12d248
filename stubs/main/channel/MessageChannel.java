// Stand-in for kotlinx.coroutines.channels.Channel under an invented name (channel.MessageChannel).
package channel;

public interface MessageChannel extends kotlinx.coroutines.channels.Channel<Object> {
}
