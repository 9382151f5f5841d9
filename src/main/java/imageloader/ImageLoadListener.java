package imageloader;

/**
 * Told when ImageLoader has put the requested image into its view.
 */
public interface ImageLoadListener {
    void onImageLoaded();
}
