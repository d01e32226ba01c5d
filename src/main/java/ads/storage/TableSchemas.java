/*
 * Builds the create-table statements for three of the helper's tables by chaining
 * SqlBuilder.appendAll on one StringBuilder, which returns that same builder each time. Every
 * column fragment ends with a comma except the last item, so appending ")" closes a valid column
 * list.
 */
package ads.storage;

/**
 * 本地广告墙数据持久化 建表语句
 */
public final class TableSchemas {
    /**
     * 应用运行时长的表结构
     * @return 建表sql
     */
    public static String appRunningTimeTableSql() {
        StringBuilder sql = new StringBuilder();
        // Yields "create table if not exists youmi_app_running_time(userId varchar(255)
        // ,packageName ...". The space before the comma does not affect SQLite.
        sql = SqlBuilder.appendAll(sql, "create table if not exists ", "youmi_app_running_time", "(", "userId varchar(255) ,");
        sql = SqlBuilder.appendAll(sql, "packageName varchar(255),", "ranTime integer,", "targetTime integer,", "reportId varchar(255),");
        sql = SqlBuilder.appendAll(sql, "taskId integer,", "adId integer,", "stepId integer,", "step integer,");
        // Composite key: one row per user and package, so a second insert for the same pair
        // conflicts instead of adding a row.
        sql.append("primary key(userId,packageName)").append(")");
        return sql.toString();
    }

    /**
     * packageIntent 表结构
     * @return 建表sql
     */
    public static String packageIntentTableSql() {
        StringBuilder sql = new StringBuilder();
        sql = SqlBuilder.appendAll(sql, "create table if not exists ", "youmi_package_intent", "(", "userId varchar(255),");
        sql = SqlBuilder.appendAll(sql, "packageName varchar(255),", "intent text,", "reportId varchar(255),", "taskId integer,");
        // Same key as the running-time table. The key clause ends this fragment, so only ")"
        // follows.
        sql = SqlBuilder.appendAll(sql, "adId integer,", "stepId integer,", "step integer,", "primary key(userId,packageName)");
        sql.append(")");
        return sql.toString();
    }

    /**
     * 翻译文案表结构
     * @return 建表sql
     */
    public static String translateStrTableSql() {
        StringBuilder sb = new StringBuilder();
        // locale is the key, giving one row of translated UI strings per locale, with one text
        // column per string.
        sb = SqlBuilder.appendAll(sb, "create table if not exists ", "youmi_translate_str", "(", "locale text primary key,");
        sb = SqlBuilder.appendAll(sb, "md5 text,", "earn text,", "points text,","task text,");
        sb = SqlBuilder.appendAll(sb, "record text,", "customerService text,", "userAgreement text,", "userId text,");
        sb = SqlBuilder.appendAll(sb, "ongoing text,", "rewarded text,", "detail text,", "whatToDo text,");
        sb = SqlBuilder.appendAll(sb, "lastClick text,", "showRewardsWithin3Months text,", "onlyTaskOpenedWithin7DaysWillBeDisplayed text,", "accessDenied text,");
        sb = SqlBuilder.appendAll(sb, "turnOffVpnProxy text,", "ok text,", "clickAnyTask text,", "completeTheTaskAccordingToTheInstructions text,");
        sb = SqlBuilder.appendAll(sb, "obtainTheRewards text,", "clickHereToQuicklyOpenATask text,", "continueTasks text,", "pleaseClickToContinue text,");
        // confirm text has no trailing comma because it is the last column before ")".
        sb.append("notRecommendingInOneDay text,").append("confirm text");
        sb.append(")");
        return sb.toString();
    }
}
