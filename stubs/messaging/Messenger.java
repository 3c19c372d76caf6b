// Stand-in for Flutter's binary messenger, never called here.
package messaging;

public interface Messenger {
}
