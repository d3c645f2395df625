/*
 * Holds one immutable status code, set once in the constructor.
 */
package connection;

/**
 * The outcome of connecting to a service, by its status code.
 */
public final class ConnectionStatus {
    public final int code;

    public ConnectionStatus(int code) {
        this.code = code;
    }
}
