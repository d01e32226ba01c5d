/*
 * Appends four strings in order and returns the same builder, so calls can be chained.
 */
package ads.storage;

/**
 * 本地广告墙数据持久化 数据库语句builder
 */
public final class SqlBuilder {
    public static StringBuilder appendAll(StringBuilder sb, String s1, String s2, String s3, String s4) {
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
        return sb;
    }
}
