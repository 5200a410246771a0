package com.ralraro.five.interfaces;

import com.ralraro.five.base.Point;

import java.util.List;

/**
 * 玩家
 */
public interface IPlayer {

    /**
     * 更新自己的当前落子
     */
    void run(List<Point> myPoints, Point currentPoint);


    /**
     * 是否赢了
     */
    boolean hasWin();

    /**
     * 获取自己的落子
     */
    List<Point> getMyPoints();

    /**
     * 设置棋盘(从而控制落子边界)
     */
    void setChessboard(IChessboard chessboard);
}
