// Stand-in for the Aliyun player SDK (not served here): why a source could not be prepared.
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_DATASOURCE_EMPTY, ERROR_FILE_NOT_PLAYABLE;

    public int getValue() { return ordinal() + 1; }
}
