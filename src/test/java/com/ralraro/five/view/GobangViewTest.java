/*
 * Robolectric tests that open the game screen through AppTestBase and drive the board view: they
 * place stones, check five-in-a-row and full-board results, and exercise the win and lose dialogs,
 * the recreated activity, and the regret, replay and back buttons. Each test starts with the fresh
 * screen that openBoard builds.
 */
package com.ralraro.five.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.ralraro.five.activity.GoBangActivity;
import com.ralraro.five.activity.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class GobangViewTest extends AppTestBase {
	private GoBangActivity screen;
	private GobangView board;

	@Before
	public void openBoard() {
		screen = open(R.id.hhplay_btn, GoBangActivity.class);
		board = screen.findViewById(R.id.gobangview);
	}

	@Test
	public void blackFiveWinsAndContinueStartsANewGame() {
		assertEquals(12, gridSize());
		// Moves alternate black then white, so (0,0) is black (1) and (0,1) is white (2).
		play(board, 0, 0, 0, 1);
		assertEquals(1, stone(0, 0));
		assertEquals(2, stone(0, 1));
		// A move on an occupied point must not change the turn; the next black move still lands.
		play(board, 0, 0); // taken
		tapAt(board, 1, 1); // off the board
		play(board, 1, 0, 1, 1, 2, 0, 2, 1, 3, 0, 3, 1);
		// Black has four along x at y=0, so no dialog yet.
		assertNull(ShadowDialog.getLatestDialog());
		// (4,0) makes black's fifth stone, from x=0 to 4.
		play(board, 4, 0);
		Dialog win = shownDialog(WinDialog.class);
		play(board, 5, 5); // the game is over
		assertEquals(0, stone(5, 5));

		win.findViewById(R.id.button_Ok).performClick();
		assertFalse(win.isShowing());
		assertEquals(0, stone(0, 0));
		play(board, 5, 5);
		assertEquals(1, stone(5, 5));
	}

	@Test
	public void aGameEndedOnARecreatedScreenShowsItsOwnDialog() {
		int[] blackWins = { 0, 0, 0, 1, 1, 0, 1, 1, 2, 0, 2, 1, 3, 0, 3, 1, 4, 0 };
		play(board, blackWins);
		shownDialog(WinDialog.class);
		// The recreated screen has a new board, so its view is looked up again before replaying
		// the same moves.
		screen = (GoBangActivity) screenController.recreate().get();
		board = screen.findViewById(R.id.gobangview);
		play(board, blackWins);
		shownDialog(WinDialog.class).findViewById(R.id.button_Ok).performClick();
		play(board, 5, 5);
		assertEquals(1, stone(5, 5));
	}

	@Test
	public void whiteFiveLosesAndQuitReturnsToTheMenu() {
		// White fills x=1 for y=0..4, while black's gap at (0,3) keeps it from winning first.
		play(board, 0, 0, 1, 0, 0, 1, 1, 1, 0, 2, 1, 2, 0, 4, 1, 3, 5, 5, 1, 4);
		quitFromLoseDialog(screen);
	}

	@Test
	public void regretReplayAndBack() {
		play(board, 3, 3, 4, 4, 5, 5);
		// Regret drops the last black (5,5) and white (4,4) stones, leaving (3,3).
		screen.findViewById(R.id.regret_btn).performClick();
		assertEquals(1, stone(3, 3));
		assertEquals(0, stone(4, 4));
		assertEquals(0, stone(5, 5));

		screen.findViewById(R.id.replay_btn).performClick();
		assertEquals(0, stone(3, 3));
		play(board, 6, 6);
		assertEquals(1, stone(6, 6));

		screen.findViewById(R.id.back_btn).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void fiveCountsInEveryDirectionAndOnlyFive() {
		int[][] directions = { { 1, 0 }, { 0, 1 }, { 1, 1 }, { -1, 1 } };
		for (int[] d : directions) {
			board.restartGame();
			// For (-1,1) the row runs x=8,7,6,5,4, so it never goes below zero.
			int x0 = d[0] < 0 ? 8 : 2;
			for (int i = 0; i < 4; i++) {
				board.putChess(x0 + i * d[0], 2 + i * d[1], 1);
			}
			assertFalse(board.checkWin(1));
			// A white stone does not complete black's row.
			board.putChess(x0 + 4 * d[0], 2 + 4 * d[1], 2);
			assertFalse(board.checkWin(1));
			board.restartGame();
			for (int i = 0; i < 5; i++) {
				board.putChess(x0 + i * d[0], 2 + i * d[1], 1);
			}
			assertTrue(board.checkWin(1));
			assertFalse(board.checkWin(2));
		}
	}

	@Test
	public void aFullBoardWithoutFiveLoses() {
		// With a grid size of 12, n is 11, and the loops cover x and y from 0 to 10, leaving
		// (10,10) empty.
		int n = gridSize() - 1;
		for (int x = 0; x < n; x++) {
			for (int y = 0; y < n; y++) {
				if (x != n - 1 || y != n - 1) {
					// Rows of two of a colour at most: no five anywhere.
					board.putChess(x, y, (x + 2 * y) % 4 < 2 ? 1 : 2);
				}
			}
		}
		assertFalse(board.checkFull());
		play(board, n - 1, n - 1);
		assertTrue(board.checkFull());
		shownDialog(LoseDialog.class).findViewById(R.id.button_Ok).performClick();
		assertEquals(0, stone(0, 0));
	}

	@Test
	public void regretNeedsAStoneOfEachColour() {
		play(board, 3, 3);
		board.regret();
		assertEquals(1, stone(3, 3));
		// White, then black: both go, whichever moved last.
		play(board, 4, 4, 5, 5);
		// The first call removes (5,5) and (4,4); the second finds no white stone, so (3,3) stays.
		board.regret();
		board.regret();
		assertEquals(1, stone(3, 3));
		assertEquals(0, stone(4, 4));
		assertEquals(0, stone(5, 5));
	}
}
