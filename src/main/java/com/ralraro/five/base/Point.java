package com.ralraro.five.base;

/**
 * 棋盘上的一个交叉点。Two points at the same coordinates are equal, so a point can be looked up
 * among the stones of either side.
 */
public class Point {
	public int x;
	public int y;

	public Point(int x, int y) {
		this.x = x;
		this.y = y;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Point && ((Point) o).x == x && ((Point) o).y == y;
	}

	@Override
	public int hashCode() {
		return x * 31 + y;
	}
}
