/*
 * Forwards rendered content and its signals to whatever ContentRetrieverWrapper is current in
 * delegate.
 */
package ads.render;

/**
 * Takes rendered content and passes it on to its delegate.
 */
public class ContentRetriever {

    public ContentRetrieverWrapper delegate;

    public void onContentRendered(String renderData, String signals) {
        ContentRetrieverWrapper target;
        synchronized (this) {
            // The delegate is read under this object's lock and called outside it, so the
            // wrapper's work never runs while that lock is held.
            target = delegate;
        }
        target.onContentRendered(renderData, signals);
    }
}
