package com.ralraro.five.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.ralraro.five.activity.ChessboardActivity;
import com.ralraro.five.activity.R;
import com.ralraro.five.interfaces.IPlayer;
import com.ralraro.five.player.AiFactory;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class ChessboardViewTest extends AppTestBase {
	// Each human move, as (x, y) pairs, against the computer's answers.
	private static final int[] WINNING = { 5, 5, 4, 6, 5, 6, 5, 4, 5, 7, 5, 8 };
	private static final int[] LOSING = { 5, 5, 6, 6, 7, 7, 3, 3, 8, 8 };

	private ChessboardActivity screen;
	private ChessboardView board;
	private final IPlayer computer = AiFactory.getInstance(2);

	@Before
	public void openBoard() {
		screen = open(R.id.hcplay_btn, ChessboardActivity.class);
		board = screen.findViewById(R.id.chessboardview);
	}

	private int stones() {
		return board.blackPoints.size() + computer.getMyPoints().size();
	}

	@Test
	public void theComputerAnswersEveryMoveUntilTheHumanWins() {
		assertEquals(ChessboardView.MODE_HUMAN, board.currentMode);
		play(board, 5, 5);
		assertEquals(1, stone(5, 5));
		assertEquals(1, computer.getMyPoints().size());
		assertEquals(2, stone(computer.getMyPoints().get(0).x, computer.getMyPoints().get(0).y));
		play(board, 5, 5); // taken
		tapAt(board, 1, 1); // off the board
		assertEquals(2, stones());

		play(board, WINNING);
		assertEquals(ChessboardView.MODE_WON, board.currentMode);
		assertEquals(11, stones());
		Dialog win = shownDialog(WinDialog.class);
		play(board, 0, 0);
		assertEquals(0, stone(0, 0));
		win.findViewById(R.id.button_Ok).performClick();
		assertFalse(win.isShowing());
		assertEquals(0, stones());
		assertEquals(ChessboardView.MODE_HUMAN, board.currentMode);
	}

	@Test
	public void aGameEndedOnARecreatedScreenShowsItsOwnDialog() {
		play(board, WINNING);
		shownDialog(WinDialog.class);
		screen = (ChessboardActivity) screenController.recreate().get();
		board = screen.findViewById(R.id.chessboardview);
		play(board, WINNING);
		shownDialog(WinDialog.class).findViewById(R.id.button_Ok).performClick();
		assertEquals(ChessboardView.MODE_HUMAN, board.currentMode);
		assertEquals(0, stones());
	}

	@Test
	public void theComputersFiveLosesAndQuitReturnsToTheMenu() {
		play(board, LOSING);
		assertTrue(computer.hasWin());
		assertEquals(ChessboardView.MODE_LOST, board.currentMode);
		quitFromLoseDialog(screen);
	}

	@Test
	public void regretReplayAndBack() {
		play(board, 5, 5, 4, 6);
		screen.findViewById(R.id.regret_btn).performClick();
		assertEquals(0, stone(4, 6));
		assertEquals(1, computer.getMyPoints().size());
		assertEquals(2, stones());
		screen.findViewById(R.id.replay_btn).performClick();
		assertEquals(0, stones());
		assertEquals(0, stone(5, 5));
		play(board, 6, 6);
		assertEquals(2, stones());
		screen.findViewById(R.id.back_btn).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void aBoardSizePickedInTheMenuIsTheNextBoard() {
		screen.finish();
		menu.findViewById(R.id.setting_btn).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		board = open(R.id.hcplay_btn, ChessboardActivity.class).findViewById(R.id.chessboardview);
		// 11 * 11 lines: 9 * 9 points inside the border.
		assertEquals(8, board.getMaxX());
		assertEquals(81, board.getFreePoints().size());
	}

	@Test
	public void regretTakesNothingBeforeTheFirstMoveAndTheWinningStoneAfterIt() {
		board.regret();
		assertEquals(0, stones());
		play(board, WINNING);
		board.regret();
		assertEquals(0, stone(5, 8));
		assertEquals(9, stones());
		// The game stays over.
		play(board, 5, 8);
		assertEquals(0, stone(5, 8));
		shownDialog(WinDialog.class).findViewById(R.id.button_Ok).performClick();
	}

	@Test
	public void aFullBoardLosesOnEitherSidesLastMove() {
		for (int free = 1; free <= 2; free++) {
			board.restart();
			int n = board.getMaxX() + 1;
			for (int x = 0; x < n; x++) {
				for (int y = 0; y < n; y++) {
					if (x * n + y < n * n - free) {
						// Rows of two of a colour at most: no five anywhere.
						board.putChess(x, y, (x + 2 * y) % 4 < 2 ? 1 : 2);
					}
				}
			}
			assertEquals(free, board.getFreePoints().size());
			play(board, n - 1, n - 1);
			assertTrue(board.checkFull());
			assertEquals(ChessboardView.MODE_LOST, board.currentMode);
			shownDialog(LoseDialog.class).findViewById(R.id.button_Ok).performClick();
		}
	}
}
