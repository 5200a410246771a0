package com.ralraro.five.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ralraro.five.activity.ChessboardActivity;
import com.ralraro.five.activity.MainActivity;
import com.ralraro.five.base.Point;
import com.ralraro.five.global.GlobalConstant;
import com.ralraro.five.interfaces.IChessboard;
import com.ralraro.five.interfaces.IPlayer;
import com.ralraro.five.player.AiFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 人机对战的棋盘。The board, its drawing and its touch mapping are GobangView's; the human plays
 * black and moves first, and the computer answers each move with white.
 */
public class ChessboardView extends GobangView implements IChessboard {

	public static final int MODE_HUMAN = 2; // 等待玩家落子
	public static final int MODE_WON = 3; // 玩家赢
	public static final int MODE_LOST = 4; // 玩家输

	private final IPlayer computer = AiFactory.getInstance(2);

	public ChessboardView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * A new game: an empty board, the computer started clean, the human to move.
	 */
	@Override
	public void restartGame() {
		super.restartGame();
		computer.setChessboard(this);
		currentMode = MODE_HUMAN;
	}

	public void restart() {
		restartGame();
	}

	@Override
	public void setMode(int newMode) {
		currentMode = newMode;
		if (currentMode == MODE_WON) {
			MainActivity.soundplayer.Play("effwin");
			ChessboardActivity.currentActivity.mHandler.sendEmptyMessage(GlobalConstant.MSG_WIN);
		} else if (currentMode == MODE_LOST) {
			MainActivity.soundplayer.Play("efflose");
			ChessboardActivity.currentActivity.mHandler.sendEmptyMessage(GlobalConstant.MSG_LOSE);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean result = super.onTouchEvent(event);
		if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP
				&& currentMode == MODE_HUMAN) {
			Point p = touchPoint(event);
			if (p != null) {
				play(p);
			}
		}
		return result;
	}

	/**
	 * The human's stone at p, then the computer's answer.
	 */
	private void play(Point p) {
		putChess(p.x, p.y, BLACK);
		MainActivity.soundplayer.Play("effdown");
		if (checkWin(BLACK)) {
			setMode(MODE_WON);
			return;
		}
		if (!checkFull()) {
			computer.run(blackPoints, p);
			List<Point> computerPoints = computer.getMyPoints();
			Point c = computerPoints.get(computerPoints.size() - 1);
			putChess(c.x, c.y, WHITE);
			if (!computer.hasWin() && !checkFull()) {
				return;
			}
		}
		setMode(MODE_LOST);
	}

	/**
	 * Takes back the human's last stone and the computer's answer to it.
	 */
	@Override
	public void regret() {
		List<Point> computerPoints = computer.getMyPoints();
		if (!computerPoints.isEmpty()) {
			super.regret();
			computerPoints.remove(computerPoints.size() - 1);
		}
	}

	@Override
	public List<Point> getFreePoints() {
		List<Point> free = new ArrayList<Point>();
		for (int i = 0; i <= getMaxX(); i++) {
			for (int j = 0; j <= getMaxY(); j++) {
				if (mGridArray[i][j] == 0) {
					free.add(new Point(i, j));
				}
			}
		}
		return free;
	}

	/**
	 * The largest index of a playable point: GobangView plays the inner (GRID_SIZE-1)² points.
	 */
	@Override
	public int getMaxX() {
		return GRID_SIZE - 2;
	}

	@Override
	public int getMaxY() {
		return GRID_SIZE - 2;
	}
}
