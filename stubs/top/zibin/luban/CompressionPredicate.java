// Stand-in for Luban (top.zibin.luban), not served by the registry.
package top.zibin.luban;

/** Says whether the image at a path is to be compressed; one that is not is handed back as it is. */
public interface CompressionPredicate {
    boolean apply(String path);
}
