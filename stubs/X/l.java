// Stand-in for the data transport's uploader: c is its event store, and c.m(events) marks events as sent.
package X;

public class l {
    public interface EventStore {
        void m(Iterable events);
    }

    public final EventStore c;

    public l(EventStore c) {
        this.c = c;
    }
}
