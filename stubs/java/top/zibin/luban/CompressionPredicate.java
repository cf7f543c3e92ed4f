// Stands in for Luban's file filter (top.zibin.luban; not served: JCenter only).
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
