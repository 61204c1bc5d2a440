// Stand-in for the Aliyun player SDK (not served here): the VOD player type AliPlayerFactory returns.
package com.aliyun.player;

public interface AliPlayer extends IPlayer {
}
