/*
 * Board contract giving the free points and the maximum x and y.
 */
package com.ralraro.five.interfaces;

import com.ralraro.five.base.Point;

import java.util.List;

/**
 * 棋盘接口
 */
public interface IChessboard {
    List<Point> getFreePoints();
    int getMaxX();
    int getMaxY();
}
