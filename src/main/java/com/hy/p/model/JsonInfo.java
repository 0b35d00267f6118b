/*
 * Holds one command message: a command code, a report code, a text parameter and a result code,
 * with getters, setters and a readable toString.
 */
package com.hy.p.model;

public class JsonInfo {
    private int cmd;
    /**
     * Stays -1 until a report code is set; result starts at 0.
     */
    private int report = -1;
    private String param;
    private int result = 0;

    public JsonInfo() {
    }

    /**
     * Sets only the command; param stays null and report and result keep their defaults.
     */
    public JsonInfo(int cmd) {
        this.cmd = cmd;
    }

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getReport() {
        return report;
    }

    public void setReport(int report) {
        this.report = report;
    }

    @Override
    public String toString() {
        return "JsonInfo{" +
                "cmd=" + cmd +
                "report=" + report +
                ", param='" + param + '\'' +
                ", result=" + result +
                '}';
    }
}
