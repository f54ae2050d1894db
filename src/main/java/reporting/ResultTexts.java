package reporting;

public final class ResultTexts {
    // 6001: the user left before paying, so nothing was paid.
    public static String defaultResult() {
        return "resultStatus={6001};memo={用户取消};result={}";
    }
}
