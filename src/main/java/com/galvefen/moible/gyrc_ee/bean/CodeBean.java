/*
 * Result of a request for a verification code. Every field, including the validity period, is a
 * String, so yzmyxq has to be parsed before it can be used as a number, and a null or non-numeric
 * value fails that parse.
 */
package com.galvefen.moible.gyrc_ee.bean;

/**
 * 短信验证码返回：yzmyxq 为验证码有效期（秒）
 */
public class CodeBean {
    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {
        private String executeResult;
        private String message;
        private String yzmyxq;

        public String getExecuteResult() {
            return executeResult;
        }

        public String getMessage() {
            return message;
        }

        public String getYzmyxq() {
            return yzmyxq;
        }
    }
}
