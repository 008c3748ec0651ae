package ads.render;

/**
 * The context of one ad request, handed through to the RenderedAdBuilder.
 */
public class RequestContext {
}
