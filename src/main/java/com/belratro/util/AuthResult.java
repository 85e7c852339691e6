package com.belratro.util;

import java.util.Map;

/**
 * 支付宝授权结果, read from the map the auth call returns (keys resultStatus, result, memo).
 * result is a list like "success=true&result_code=200&auth_code=xxx"; its result_code is kept.
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;

    /**
     * With removeBrackets, a value wrapped in quotes or braces, such as "200" or {200}, is
     * unwrapped.
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            if (pair.startsWith("result_code=")) {
                resultCode = pair.substring("result_code=".length());
                if (removeBrackets && resultCode.length() >= 2
                        && (resultCode.startsWith("\"") && resultCode.endsWith("\"")
                        || resultCode.startsWith("{") && resultCode.endsWith("}"))) {
                    resultCode = resultCode.substring(1, resultCode.length() - 1);
                }
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
