package hosts;

/**
 * The fragment that previews an attachment; it is closed through the support fragment that holds
 * it.
 */
public interface PreviewHost {
}
