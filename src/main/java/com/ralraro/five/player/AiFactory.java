/*
 * Caches one IPlayer per level in a static map. Level 1 builds a ZhuBaJieAi and level 2 a
 * SunWuKongAi on the first request, and later calls return that same instance.
 */
package com.ralraro.five.player;

import com.ralraro.five.concrete.SunWuKongAi;
import com.ralraro.five.concrete.ZhuBaJieAi;
import com.ralraro.five.interfaces.IPlayer;

import java.util.HashMap;
import java.util.Map;

/**
 * AI工厂类
 */
public class AiFactory {
    private static final Map<Integer, IPlayer> ais = new HashMap<>(2);

    public static IPlayer getInstance(int level){
        IPlayer ai = ais.get(level);
        if (ai == null){
            switch (level){
                case 1:
                    ais.put(level, new ZhuBaJieAi());
                    break;
                case 2:
                    ais.put(level, new SunWuKongAi());
                    break;
                // Any other level stores nothing, so the call returns null.
                default:

            }
        }
        return ais.get(level);
    }
}
