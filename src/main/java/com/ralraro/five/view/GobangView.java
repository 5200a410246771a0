/*
 * Draws a two-player gomoku board on a SurfaceView and turns finger taps into alternating black
 * and white moves. A background thread started in surfaceCreated redraws every 20 ms while holding
 * the mHolder lock: background, grid, star points, stones, blinking markers on each side's latest
 * stone, and, while a finger is down, a brush image plus a circular magnifier. On a lift,
 * touchPoint maps the tap to a free intersection, putChess records it, checkWin and checkFull
 * judge the board, and setMode plays a sound and posts a message to the activity's handler.
 * initBitmapWH sets the board size and builds the grid through restartGame, and onDraw reads those
 * fields, so it has to run before frames read them.
 */
package com.ralraro.five.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ralraro.five.activity.GoBangActivity;
import com.ralraro.five.activity.MainActivity;
import com.ralraro.five.activity.R;
import com.ralraro.five.base.Point;
import com.ralraro.five.global.GlobalConstant;
import com.ralraro.five.global.LogicFace;

import java.util.ArrayList;
import java.util.List;

/**
 * 绘制棋盘
 * 
 */
public class GobangView extends SurfaceView implements SurfaceHolder.Callback,
		Runnable {

	public static final int DRAW_MAIN_COUNT = 55;
	/**
	 * Volatile so the draw thread's loop sees the false written by surfaceDestroyed on the UI
	 * thread.
	 */
	volatile boolean mbLoop = false;

	SurfaceHolder mHolder = null;

	public Canvas canvas = null;

	/**
	 * 画笔类
	 */
	public Paint sPaint;

	/**
	 * 绘制线程
	 */
	private Thread mThread;

	/**
	 * 记录每个棋子的旗面Bitmap
	 */
	private Bitmap[] mChessBW = new Bitmap[7];

	/**
	 * 棋盘的边长
	 */
	protected static int GRID_SIZE = 12;

	/**
	 * 某一格的宽度，四角的点是棋盘的左上右上，左下，右下坐标
	 */
	protected static int GRID_WIDTH = 0;
	public static final int GAMESTATE_PRE = 0; // 预备
	public static final int GAMESTATE_RUN = 1; // 运行
	public static final int GAMESTATE_WIN = 2; // 赢
	public static final int GAMESTATE_LOSE = 3; // 输
	protected final int BLACK = 1; // 黑子
	protected final int WHITE = 2; // 白子
	public int currentMode = 1; // 当前状态
	private static final int TARGET_1 = 3; // 当前落子标记
	private static final int TARGET_2 = 4; // 当前落子标记
	private static final int TARGET_3 = 5; // 当前落子标记
	private static final int TARGET_4 = 6; // 当前落子标记
	/**
	 * 1 means black moves next and 2 means white; each placed stone flips it, and restartGame sets
	 * it to 1.
	 */
	private int wbflag = 0; // 黑白子标记
	/**
	 * Written by checkWin when a five is found and cleared only by restartGame, so a win stays
	 * recorded until restart.
	 */
	private int mWinFlag = 0; // 获胜方
	private Bitmap bgBitmap;
	private int bgBitmapX = 0;
	private int bgBitmapY = 0;
	private int bitmapH = 0;
	private int bitmapW = 0;
	private int chessH = 0;
	private int chessW = 0;
	private int mScreenW = 0;
	private int mScreenH = 0;
	public Bitmap saveBmp;
	private Canvas saveCanvas;
	private Path mPath;
	private Paint paintCircle;
	/**
	 * Last touch position, written on the UI thread and read by the draw thread for the brush and
	 * the magnifier.
	 */
	private float move_x = 0;
	private float move_y = 0;
	private boolean isMoving = false;

	private Drawable paintDrawable;
	private Rect rect = new Rect();
	private int drawPaintWidth = 0;
	private int drawPaintHeight = 0;

	/**
	 * 棋盘起始XY坐标
	 */
	protected static int mStartX;
	protected static int mStartY;

	/**
	 * 记录某一点的状态值
	 */
	protected static int[][] mGridArray;
	/**
	 * Side length of the square bitmaps that fillPointArrays renders stones and markers into.
	 */
	private static int pointSize = 40;

	/**
	 * 所有黑子
	 */
	protected final List<Point> blackPoints = new ArrayList<Point>();

	/**
	 * 所有白子
	 */
	private final List<Point> whitePoints = new ArrayList<Point>();

	/**
	 * 构建新的棋盘
	 * 
	 * @param context
	 * @param attrs
	 */
	public GobangView(Context context, AttributeSet attrs) {
		super(context, attrs);

		setFocusable(true);
		setFocusableInTouchMode(true);
		// Only this constructor sets up paints, bitmaps and the holder callback; the
		// three-argument one skips initViewProperty.
		initViewProperty();
	}

	public GobangView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void initViewProperty() {
		mPath = new Path();

		// 创建画笔
		sPaint = new Paint();
		sPaint.setAntiAlias(true);
		sPaint.setFilterBitmap(true);

		paintCircle = new Paint();
		paintCircle.setAntiAlias(true); // 抗锯齿
		paintCircle.setStyle(Paint.Style.STROKE); // 画空心圆
		paintCircle.setColor(Color.BLACK); // 设置画笔颜色
		paintCircle.setStrokeWidth(3.0f); // 设置圆的宽度

		Bitmap b = BitmapFactory
				.decodeResource(getResources(), R.drawable.black);
		// Half the stone image size, used to centre stones on intersections and to leave room for
		// half a stone in GRID_WIDTH.
		chessW = b.getWidth() / 2;
		chessH = b.getHeight() / 2;
		Resources r = getContext().getResources();

		fillPointArrays(BLACK, r.getDrawable(R.drawable.black));
		fillPointArrays(WHITE, r.getDrawable(R.drawable.white));
		fillPointArrays(TARGET_1, r.getDrawable(R.drawable.c1_0));
		fillPointArrays(TARGET_2, r.getDrawable(R.drawable.c1_1));
		fillPointArrays(TARGET_3, r.getDrawable(R.drawable.c1_2));
		fillPointArrays(TARGET_4, r.getDrawable(R.drawable.c1_3));

		initPaintDrawable();

		// Registering the callback makes surfaceCreated start the draw thread once the surface
		// exists.
		mHolder = getHolder();
		mHolder.addCallback(this);
		mbLoop = true;
	}

	public void fillPointArrays(int color, Drawable paint) {
		// The drawable is drawn at its intrinsic size into a fixed 40x40 bitmap, so a larger image
		// is cut off at the edge and a smaller one keeps a transparent margin.
		Bitmap mBitmap = Bitmap.createBitmap(pointSize, pointSize,
				Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(mBitmap);
		paint.setBounds(0, 0, paint.getIntrinsicWidth(),
				paint.getIntrinsicHeight());
		paint.draw(canvas);

		mChessBW[color] = mBitmap;

	}

	private void initPaintDrawable() {
		paintDrawable = getResources().getDrawable(R.drawable.draw_paint);
		drawPaintWidth = paintDrawable.getIntrinsicWidth();
		drawPaintHeight = paintDrawable.getIntrinsicHeight();
	}

	public void initBitmapWH(int screenW, int screenH, int chessboardLevel) {
		mScreenH = screenH;
		mScreenW = screenW;
		// 初始化背景图片
		bgBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.chess_bg);
		bitmapW = bgBitmap.getWidth();
		bitmapH = bgBitmap.getHeight();
		// 背景居中
		bgBitmapX = (mScreenW - bitmapW) / 2;
		bgBitmapY = (mScreenH - bitmapH) / 2;
		// 初始化棋盘界面大小
		initChessboardSize(screenW, chessboardLevel);
		// 游戏初始化
		restartGame();
	}

	/**
	 * 初始化棋盘大小
	 * 
	 * @param screenW
	 *            当前手机的屏幕宽度
	 * @param chessboardLevel
	 */
	private void initChessboardSize(int screenW, int chessboardLevel) {
		// Levels 0, 1 and 2 give 10, 12 and 14 cells per side; any other level keeps the previous
		// GRID_SIZE.
		if (chessboardLevel == 0) {
			GRID_SIZE = 10;
		} else if (chessboardLevel == 1) {
			GRID_SIZE = 12;
		} else if (chessboardLevel == 2) {
			GRID_SIZE = 14;
		}
		// E.g. screenW 720, a 40-pixel stone (chessW 20) and GRID_SIZE 12 give (720 - 20) / 12 =
		// 58.
		GRID_WIDTH = (screenW - chessW) / GRID_SIZE;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Centres the GRID_SIZE x GRID_WIDTH square using the values current at layout time; e.g.
		// w 720 and 12 x 58 = 696 give mStartX = 360 - 348 = 12.
		mStartX = w / 2 - GRID_SIZE * GRID_WIDTH / 2;
		mStartY = h / 2 - GRID_SIZE * GRID_WIDTH / 2;
	}

	public boolean onTouchEvent(MotionEvent event) {
		boolean result = true;
		// 获取事件类型
		int action = event.getAction() & MotionEvent.ACTION_MASK;

		// A cancelled gesture hides the brush and magnifier and places no stone.
		if (action == MotionEvent.ACTION_CANCEL) {
			isMoving = false;
			return false;
		}
		move_x = (int) event.getX();
		move_y = (int) event.getY();

		if (action == MotionEvent.ACTION_DOWN) {
			isMoving = true;
		}

		if (action == MotionEvent.ACTION_MOVE) {
			move_x = (int) event.getX();
			move_y = (int) event.getY();
		}

		// A stone is placed only when the finger lifts, never on down or move.
		if (action == MotionEvent.ACTION_UP) {
			isMoving = false;
			// 判断游戏是否开始
			if (currentMode == GAMESTATE_RUN) {
				Point p = touchPoint(event);
				if (p != null) {
					int x = p.x;
					int y = p.y;
					// A black five counts as a win and a white five as a loss; a full board is
					// reported as a loss whichever side filled it.
					if (wbflag == 1) { // 黑子落下
						putChess(x, y, BLACK);
						if (checkWin(BLACK)) { // 判断黑子是否赢
							setMode(GAMESTATE_WIN);

						} else if (checkFull()) {
							setMode(GAMESTATE_LOSE);
						}
						// The turn flips even when this move ended the game.
						wbflag = 2;
					} else if (wbflag == 2) { // 白子落下
						putChess(x, y, WHITE);
						if (checkWin(WHITE)) {
							setMode(GAMESTATE_LOSE);

						} else if (checkFull()) {
							setMode(GAMESTATE_LOSE);
						}
						wbflag = 1;
					}
					MainActivity.soundplayer.Play("effdown");
				}
			}
			invalidate();
		}
		return result;
	}

	/**
	 * The free playable intersection nearest to a tap, or null when the tap is off the board or on
	 * a stone.
	 */
	protected Point touchPoint(MotionEvent event) {
		float x0 = GRID_WIDTH - (event.getX() - mStartX) % GRID_WIDTH;
		float y0 = GRID_WIDTH - (event.getY() - mStartY) % GRID_WIDTH;
		int x;
		int y;
		if (x0 < (GRID_WIDTH / 2)) {
			x = (int) ((event.getX() - mStartX) / GRID_WIDTH);
		} else {
			x = (int) ((event.getX() - mStartX) / GRID_WIDTH) - 1;
		}
		if (y0 < (GRID_WIDTH / 2)) {
			y = (int) ((event.getY() - mStartY) / GRID_WIDTH);
		} else {
			y = (int) ((event.getY() - mStartY) / GRID_WIDTH) - 1;
		}
		// Accepts indices 0 to GRID_SIZE-2 only, which leaves out the border lines, and rejects
		// occupied cells.
		if (x >= 0 && x < GRID_SIZE - 1 && y >= 0 && y < GRID_SIZE - 1
				&& mGridArray[x][y] == 0) {
			return new Point(x, y);
		}
		return null;
	}

	protected void onDraw() {
		// 锁定画布
		if (mHolder != null) {
			// lockCanvas can return null when the surface is not ready; that frame is then
			// skipped.
			canvas = mHolder.lockCanvas();
		}
		if (mHolder != null && canvas != null) {
			// 绘制背景
			canvas.drawBitmap(bgBitmap, bgBitmapX, bgBitmapY, sPaint);
			// 绘制棋盘
			drawChessPan(canvas);
			// 绘制星位
			drawChessCenter(canvas);
			// 绘制五子
			drawChessZi(canvas);
			drawPaintDrawable(canvas);
			// 解锁画布提交画布内容
			mHolder.unlockCanvasAndPost(canvas);
		}
	}

	// 绘制表格
	// mStartX,mStartY
	private void drawChessPan(Canvas canvas) {
		Paint paintRect = new Paint();
		paintRect.setColor(Color.BLACK);
		paintRect.setStrokeWidth(2F);
		paintRect.setStyle(Paint.Style.STROKE);
		int i, j;
		// Draws GRID_SIZE x GRID_SIZE cells with a 2-pixel stroke, then a 4-pixel border over the
		// outer edge.
		for (i = 0; i < GRID_SIZE; i++) {
			for (j = 0; j < GRID_SIZE; j++) {
				int mLeft = GRID_WIDTH * i + mStartX;
				int mTop = GRID_WIDTH * j + mStartY;
				int mRight = mLeft + GRID_WIDTH;
				int mBottom = mTop + GRID_WIDTH;
				canvas.drawRect(mLeft, mTop, mRight, mBottom, paintRect);
			}
		}
		paintRect.setStrokeWidth(4F);
		canvas.drawRect(mStartX, mStartY, mStartX + GRID_WIDTH * GRID_SIZE,
				mStartY + GRID_WIDTH * GRID_SIZE, paintRect);
	}

	/**
	 * 绘制星位
	 * 
	 * @param canvas
	 */
	private void drawChessCenter(Canvas canvas) {
		// Finds the far star line from 0.75 x GRID_SIZE, rounding up a fraction in (0, 0.5]: 10
		// gives 7.5 to 8, 12 gives 9, 14 gives 10.5 to 11. This mirrors GRID_SIZE/4 (2, 3, 3), so
		// the star points sit symmetrically.
		float number = GRID_SIZE * 0.75f;
		float decimalPart = number - (int) number;
		int center;
		if (decimalPart > 0 && decimalPart <= 0.5) {
			center = (int) (number + 1);
		} else {
			center = (int) (number);
		}
		drawChessRect(canvas, GRID_SIZE / 2, GRID_SIZE / 2, GRID_SIZE / 2,
				GRID_SIZE / 2);

		drawChessRect(canvas, GRID_SIZE / 4, GRID_SIZE / 4, GRID_SIZE / 4,
				GRID_SIZE / 4);

		drawChessRect(canvas, center, GRID_SIZE / 4, center, GRID_SIZE / 4);

		drawChessRect(canvas, GRID_SIZE / 4, center, GRID_SIZE / 4, center);

		drawChessRect(canvas, center, center, center, center);
	}

	/**
	 * 绘制中心格子
	 * 
	 * @param canvas
	 * @param sLeft
	 * @param sTop
	 * @param sRight
	 * @param sBottom
	 */
	private void drawChessRect(Canvas canvas, float sLeft, float sTop,
			float sRight, float sBottom) {
		// Arguments are grid line indices; callers pass equal left/right and top/bottom, so each
		// call draws a small square of half-side CENTER_RADIUS centred on one line crossing.
		canvas.drawRect(mStartX + GRID_WIDTH * sLeft - GlobalConstant.CENTER_RADIUS,
				mStartY + GRID_WIDTH * sTop - GlobalConstant.CENTER_RADIUS,
				mStartX + GRID_WIDTH * sRight + GlobalConstant.CENTER_RADIUS,
				mStartY + GRID_WIDTH * sBottom + GlobalConstant.CENTER_RADIUS, sPaint);
	}

	/**
	 * 绘制所有的棋子
	 * 
	 * @param canvas
	 */
	private void drawChessZi(Canvas canvas) {
		// Array index i maps to line i+1; subtracting half the stone size centres the bitmap on
		// the crossing.
		for (int i = 0; i < GRID_SIZE - 1; i++) {
			for (int j = 0; j < GRID_SIZE - 1; j++) {
				if (mGridArray[i][j] == BLACK) {
					canvas.drawBitmap(mChessBW[BLACK], mStartX
							+ (i + 1) * GRID_WIDTH - chessW, mStartY
							+ (j + 1) * GRID_WIDTH - chessH, sPaint);
				} else if (mGridArray[i][j] == WHITE) {
					canvas.drawBitmap(mChessBW[WHITE], mStartX
							+ (i + 1) * GRID_WIDTH - chessW, mStartY
							+ (j + 1) * GRID_WIDTH - chessH, sPaint);
				}
			}
		}

		// 画出当前点黑白子的位置
		int size_black = blackPoints.size();
		int size_white = whitePoints.size();

		// Shared static counters advance once per call and flip the show flag every 12th call (0
		// up to 11, then reset). saveBitmap also calls this method, so the blink runs about twice
		// as fast while a finger is down.
		if (size_black > 0) {
			if (LogicFace.count1 > 10) {
				LogicFace.count1 = 0;
				LogicFace.show1 = !LogicFace.show1;
			} else {
				LogicFace.count1++;
			}

			if (LogicFace.show1) {
				drawCurrentPoint(canvas, blackPoints.get(size_black - 1));
			} else {
				drawCurrentPoint2(canvas, blackPoints.get(size_black - 1));
			}
		}
		if (size_white > 0) {
			if (LogicFace.count2 > 10) {
				LogicFace.count2 = 0;
				LogicFace.show2 = !LogicFace.show2;
			} else {
				LogicFace.count2++;
			}
			if (LogicFace.show2) {
				drawCurrentPoint(canvas, whitePoints.get(size_white - 1));
			} else {
				drawCurrentPoint2(canvas, whitePoints.get(size_white - 1));
			}
		}
	}

	/**
	 * Four corner marks placed 10 pixels around the crossing; drawCurrentPoint2 puts them 2 pixels
	 * further out, so alternating between the two makes the marker pulse.
	 */
	private void drawCurrentPoint(Canvas canvas, Point p) {
		// left top
		canvas.drawBitmap(mChessBW[TARGET_1],
				mStartX + (p.x + 1) * GRID_WIDTH - 10, mStartY
						+ (p.y + 1) * GRID_WIDTH - 10, sPaint);
		// right top
		canvas.drawBitmap(mChessBW[TARGET_2], mStartX + (p.x + 1) * GRID_WIDTH,
				mStartY + (p.y + 1) * GRID_WIDTH - 10, sPaint);
		// left bottom
		canvas.drawBitmap(mChessBW[TARGET_3],
				mStartX + (p.x + 1) * GRID_WIDTH - 10, mStartY
						+ (p.y + 1) * GRID_WIDTH, sPaint);
		// right bottom
		canvas.drawBitmap(mChessBW[TARGET_4], mStartX + (p.x + 1) * GRID_WIDTH,
				mStartY + (p.y + 1) * GRID_WIDTH, sPaint);
	}

	private void drawCurrentPoint2(Canvas canvas, Point p) {
		// left top
		canvas.drawBitmap(mChessBW[TARGET_1],
				mStartX + (p.x + 1) * GRID_WIDTH - 12, mStartY
						+ (p.y + 1) * GRID_WIDTH - 12, sPaint);
		// right top
		canvas.drawBitmap(mChessBW[TARGET_2],
				mStartX + (p.x + 1) * GRID_WIDTH + 2, mStartY
						+ (p.y + 1) * GRID_WIDTH - 12, sPaint);
		// left bottom
		canvas.drawBitmap(mChessBW[TARGET_3],
				mStartX + (p.x + 1) * GRID_WIDTH - 12, mStartY
						+ (p.y + 1) * GRID_WIDTH + 2, sPaint);
		// right bottom
		canvas.drawBitmap(mChessBW[TARGET_4],
				mStartX + (p.x + 1) * GRID_WIDTH + 2, mStartY
						+ (p.y + 1) * GRID_WIDTH + 2, sPaint);

	}

	private void drawPaintDrawable(Canvas canvas) {
		// The brush and magnifier appear only between ACTION_DOWN and ACTION_UP or ACTION_CANCEL.
		if (isMoving) {
			drawBrushwork(canvas);
			drawZoomShow(canvas);
		}
	}

	/**
	 * 绘制笔迹
	 * 
	 * @param canvas
	 */
	private void drawBrushwork(Canvas canvas) {

		canvas.save();

		// A rectangle the size of the brush drawable, centred on the touch; clipping inside
		// save/restore keeps that clip from affecting later drawing.
		rect.left = (int) move_x - drawPaintWidth / 2;
		rect.right = (int) move_x + drawPaintWidth / 2;
		rect.top = (int) move_y - drawPaintHeight / 2;
		rect.bottom = (int) move_y + drawPaintHeight / 2;
		canvas.clipRect(rect);
		paintDrawable.setBounds(rect);
		paintDrawable.draw(canvas);
		canvas.restore();
	}

	/**
	 * 绘制放大区域
	 * 
	 * @param canvas
	 */
	private void drawZoomShow(Canvas canvas) {
		canvas.save();
		// 获取当前所有图片信息
		saveBitmap();
		mPath.reset();
		// A reset path is empty, so this clip hides everything until the REPLACE below sets the
		// clip to the lens circle.
		canvas.clipPath(mPath);
		// 绘制放大区域图
		if (getRealX(move_x) < 150 && getRealY(move_y) < 150) {
			mPath.addCircle(bgBitmapX + 85, mScreenH + bgBitmapY - 135, 64,
					Path.Direction.CCW);
			canvas.clipPath(mPath, Region.Op.REPLACE);
			canvas.drawBitmap(
					saveBmp,
					new Rect((int) getRealX(move_x) - 55, (int) getRealY(move_y) - 55,
							(int) getRealX(move_x) + 55, (int) getRealY(move_y) + 55),
					new RectF(bgBitmapX + 20, mScreenH + bgBitmapY - 200,
							bgBitmapX + 150, mScreenH + bgBitmapY - 70), null);
			// 绘制放大区域阴影圆环
			canvas.drawCircle(bgBitmapX + 85, mScreenH + bgBitmapY - 135, 62,
					paintCircle);

		} else {
			mPath.addCircle(bgBitmapX + 85, bgBitmapY + 85, 64,
					Path.Direction.CCW);
			canvas.clipPath(mPath, Region.Op.REPLACE);
			canvas.drawBitmap(
					saveBmp,
					new Rect((int) getRealX(move_x) - 55, (int) getRealY(move_y) - 55,
							(int) getRealX(move_x) + 55, (int) getRealY(move_y) + 55),
					new RectF(bgBitmapX + 20, bgBitmapY + 20, bgBitmapX + 150,
							bgBitmapY + 150), null);
			// 绘制放大区域阴影圆环
			canvas.drawCircle(bgBitmapX + 85, bgBitmapY + 85, 62, paintCircle);
		}
		canvas.restore();
	}

	/**
	 * 获得转化X坐标
	 */
	public float getRealX(float x) {
		// Converts a screen x into background-bitmap coordinates, the space saveBmp is drawn in.
		return x - bgBitmapX;
	}

	/**
	 * 获得转化Y坐标
	 */
	public float getRealY(float y) {
		return y - bgBitmapY;
	}

	/**
	 * 获取当前所有图片信息
	 */
	public Bitmap saveBitmap() {
		saveBmp = Bitmap.createBitmap(mScreenW, mScreenH, Bitmap.Config.ARGB_8888);

		saveCanvas = new Canvas(saveBmp);
		// The background is drawn at 0,0 here instead of its screen offset, so saveBmp uses
		// background coordinates.
		saveCanvas.drawBitmap(bgBitmap, 0, 0, sPaint);
		// The board draws in screen coordinates: shifted to the background's, which getRealX reads.
		saveCanvas.translate(-bgBitmapX, -bgBitmapY);
		drawChessPan(saveCanvas);
		drawChessCenter(saveCanvas);
		drawChessZi(saveCanvas);
		// The brush is included so it also shows inside the magnifier.
		drawBrushwork(saveCanvas);
		return saveBmp;
	}

	public void putChess(int x, int y, int blackwhite) {
		// Occupancy is not checked here; touchPoint already returns only empty cells. The lists
		// keep move order for the blinking markers and for regret.
		mGridArray[x][y] = blackwhite;
		// 同时保存黑子和白子点
		if (blackwhite == BLACK) {
			blackPoints.add(new Point(x, y));
		} else if (blackwhite == WHITE) {
			whitePoints.add(new Point(x, y));
		}
	}

	/**
	 * 判断谁赢了
	 * 
	 * @param wbflag
	 *            当前棋子
	 * @return
	 */
	public boolean checkWin(int wbflag) {
		// 搜索横、竖、两条斜线方向的五连
		for (int i = 0; i < GRID_SIZE - 1; i++) {
			// Checks every cell as the start of five in a row going right, down, down-right and
			// down-left; the bounds checks keep all five indices inside the array. A run longer
			// than five also matches.
			for (int j = 0; j < GRID_SIZE - 1; j++) {
				if (i + 4 < GRID_SIZE - 1 && mGridArray[i][j] == wbflag
						&& mGridArray[i + 1][j] == wbflag
						&& mGridArray[i + 2][j] == wbflag
						&& mGridArray[i + 3][j] == wbflag
						&& mGridArray[i + 4][j] == wbflag) {
					Log.e("check win or loss:", wbflag + "win");
					mWinFlag = wbflag;
				}
				if (j + 4 < GRID_SIZE - 1 && mGridArray[i][j] == wbflag
						&& mGridArray[i][j + 1] == wbflag
						&& mGridArray[i][j + 2] == wbflag
						&& mGridArray[i][j + 3] == wbflag
						&& mGridArray[i][j + 4] == wbflag) {
					Log.e("check win or loss:", wbflag + "win");
					mWinFlag = wbflag;
				}
				if ((j + 4 < GRID_SIZE - 1 && i + 4 < GRID_SIZE - 1)
						&& mGridArray[i][j] == wbflag
						&& mGridArray[i + 1][j + 1] == wbflag
						&& mGridArray[i + 2][j + 2] == wbflag
						&& mGridArray[i + 3][j + 3] == wbflag
						&& mGridArray[i + 4][j + 4] == wbflag) {
					Log.e("check win or loss:", wbflag + "win");
					mWinFlag = wbflag;
				}
				if ((i - 4 >= 0 && j + 4 < GRID_SIZE - 1)
						&& mGridArray[i][j] == wbflag
						&& mGridArray[i - 1][j + 1] == wbflag
						&& mGridArray[i - 2][j + 2] == wbflag
						&& mGridArray[i - 3][j + 3] == wbflag
						&& mGridArray[i - 4][j + 4] == wbflag) {
					Log.e("check win or loss:", wbflag + "win");
					mWinFlag = wbflag;
				}
			}
		}
		// True when this call or an earlier one since restartGame found a five for this colour.
		return mWinFlag == wbflag;

	}

	/**
	 * 判断棋盘是否已下满
	 * 
	 * @return
	 */
	public boolean checkFull() {
		int mNotEmpty = 0;
		for (int i = 0; i < GRID_SIZE - 1; i++) {
			for (int j = 0; j < GRID_SIZE - 1; j++) {
				if (mGridArray[i][j] != 0) {
					mNotEmpty++;
				}
			}
		}
		// E.g. GRID_SIZE 12 means the board is full at 11 x 11 = 121 stones.
		return mNotEmpty == (GRID_SIZE - 1) * (GRID_SIZE - 1);
	}

	public void setMode(int newMode) {
		currentMode = newMode;
		// WIN and LOSE are held only for this call: the mode drops straight back to PRE after the
		// sound and the message, which is what blocks further taps.
		if (currentMode == GAMESTATE_WIN) {
			currentMode = GAMESTATE_PRE;
			MainActivity.soundplayer.Play("effwin");
			sendWinMsg();
		} else if (currentMode == GAMESTATE_LOSE) {
			currentMode = GAMESTATE_PRE;
			MainActivity.soundplayer.Play("efflose");
			sendLoseMsg();
		}
	}

	private void sendWinMsg() {
		// Reaches the activity through its static currentActivity field, so that field has to
		// point to a live activity.
		GoBangActivity.currentActivity.mHandler.sendEmptyMessage(GlobalConstant.MSG_WIN);
	}

	private void sendLoseMsg() {
		GoBangActivity.currentActivity.mHandler.sendEmptyMessage(GlobalConstant.MSG_LOSE);
	}

	public void regret() {
		int size_1 = blackPoints.size() - 1;
		int size_2 = whitePoints.size() - 1;

		// Needs at least one stone of each colour and removes the latest of each, undoing one
		// black and one white move. Removing one of each keeps the turn order, so wbflag is left
		// unchanged.
		if (size_1 + 1 > 0 && size_2 + 1 > 0) {
			Point point_1 = blackPoints.get(size_1);
			Point point_2 = whitePoints.get(size_2);

			// Under the draw thread's lock, so a frame never reads a size that is gone.
			synchronized (mHolder) {
				blackPoints.remove(size_1);
				whitePoints.remove(size_2);
			}

			mGridArray[point_1.x][point_1.y] = 0;
			mGridArray[point_2.x][point_2.y] = 0;
			refreshCanvas();
		}
	}

	public void restartGame() {
		// Lists and grid are rebuilt before the flags are reset, so the new grid size is in place
		// before play resumes.
		createPoints();
		mWinFlag = 0;
		wbflag = 1;
		currentMode = GAMESTATE_RUN;
		refreshCanvas();
	}

	private void refreshCanvas() {
		invalidate();
	}

	private void createPoints() {

		// Clears the lists under the same lock the draw thread holds for each frame.
		synchronized (mHolder) {
			blackPoints.clear();
			whitePoints.clear();
		}

		// 初始化棋盘
		// Builds a zero-filled (GRID_SIZE-1)x(GRID_SIZE-1) grid, where 0 means empty. It must
		// follow any GRID_SIZE change before drawing or touches.
		mGridArray = new int[GRID_SIZE - 1][GRID_SIZE - 1];
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A new draw thread is started each time the surface is created.
		mbLoop = true;
		mThread = new Thread(this);
		mThread.start();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {

		mbLoop = false;
		// The draw thread must be done with the surface before this returns.
		try {
			mThread.join();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void run() {
		while (mbLoop) {

			try {
				// About 50 frames per second at most, and fewer when drawing takes longer.
				Thread.sleep(20);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Frames hold this lock so regret and createPoints never change the move lists in the
			// middle of a frame.
			synchronized (mHolder) {
				onDraw();
			}
		}
	}

	/**
	 * 释放资源
	 */
	public void releaseBitmap() {
		try {
			// Waits for the draw loop to end, which happens only after mbLoop is false, so no
			// frame is still using the bitmaps when they are recycled below.
			mThread.join();
		} catch (Exception ce) {
			ce.printStackTrace();
		}
		mThread = null;

		if (bgBitmap != null && !bgBitmap.isRecycled()) {
			bgBitmap.recycle();
			bgBitmap = null;
		}
		if (saveBmp != null && !saveBmp.isRecycled()) {
			saveBmp.recycle();
			saveBmp = null;
		}

		for (int i = 0; i < mChessBW.length; i++) {
			if (mChessBW[i] != null && !mChessBW[i].isRecycled()) {
				mChessBW[i].recycle();
				mChessBW[i] = null;
			}
		}
	}

}
