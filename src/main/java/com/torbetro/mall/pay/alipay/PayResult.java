package com.torbetro.mall.pay.alipay;

/**
 * Alipay's answer "resultStatus={9000};result={...};memo={...}" split into its parts.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (rawResult == null) return;
        resultStatus = value(rawResult, "resultStatus");
        result = value(rawResult, "result");
    }

    // the text between "key={" and the "}" that closes it (before ";" or at the end)
    private static String value(String raw, String key) {
        String prefix = key + "={";
        int start = (";" + raw).indexOf(";" + prefix);
        if (start == -1) return null;
        start += prefix.length();
        int end = raw.indexOf("};", start);
        if (end == -1) end = raw.lastIndexOf("}");
        return end < start ? null : raw.substring(start, end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
