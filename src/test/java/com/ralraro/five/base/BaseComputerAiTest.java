package com.ralraro.five.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ralraro.five.concrete.SunWuKongAi;
import com.ralraro.five.concrete.ZhuBaJieAi;
import com.ralraro.five.interfaces.IChessboard;
import com.ralraro.five.interfaces.IPlayer;
import com.ralraro.five.player.AiFactory;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

public class BaseComputerAiTest {

	/** An 11 * 11 board of points 0 to 10, holding the human's stones and the player's. */
	private static class Board implements IChessboard {
		final List<Point> human = new ArrayList<Point>();
		final IPlayer player;

		Board(IPlayer player, int... computerXy) {
			this.player = player;
			player.setChessboard(this);
			for (int i = 0; i < computerXy.length; i += 2) {
				player.getMyPoints().add(new Point(computerXy[i], computerXy[i + 1]));
			}
		}

		/** The human's stones, then the player's answer, which must be a free point. */
		Point answer(int... humanXy) {
			for (int i = 0; i < humanXy.length; i += 2) {
				human.add(new Point(humanXy[i], humanXy[i + 1]));
			}
			List<Point> free = getFreePoints();
			player.run(human, human.get(human.size() - 1));
			Point p = player.getMyPoints().get(player.getMyPoints().size() - 1);
			assertTrue(free.contains(p));
			return p;
		}

		public List<Point> getFreePoints() {
			List<Point> free = new ArrayList<Point>();
			for (int x = 0; x <= getMaxX(); x++) {
				for (int y = 0; y <= getMaxY(); y++) {
					Point p = new Point(x, y);
					if (!human.contains(p) && !player.getMyPoints().contains(p)) {
						free.add(p);
					}
				}
			}
			return free;
		}

		public int getMaxX() {
			return 10;
		}

		public int getMaxY() {
			return 10;
		}
	}

	private static IPlayer[] levels() {
		return new IPlayer[] { AiFactory.getInstance(1), AiFactory.getInstance(2) };
	}

	@Test
	public void factoryKeepsOnePlayerPerLevel() {
		assertTrue(AiFactory.getInstance(1) instanceof ZhuBaJieAi);
		assertTrue(AiFactory.getInstance(2) instanceof SunWuKongAi);
		assertSame(AiFactory.getInstance(2), AiFactory.getInstance(2));
		assertNull(AiFactory.getInstance(3));
		assertNull(AiFactory.getInstance(0));
	}

	@Test
	public void completesItsFourAndThenHasWon() {
		for (IPlayer ai : levels()) {
			Board board = new Board(ai, 0, 5, 1, 5, 2, 5, 3, 5);
			assertFalse(ai.hasWin());
			// The human's own open four loses to the five.
			assertEquals(new Point(4, 5), board.answer(3, 2, 4, 2, 5, 2, 6, 2));
			assertTrue(ai.hasWin());
		}
	}

	@Test
	public void blocksTheHumansOpenAndHalfOpenFour() {
		for (IPlayer ai : levels()) {
			Point p = new Board(ai, 5, 5).answer(2, 3, 3, 3, 4, 3, 5, 3);
			assertTrue(p.equals(new Point(1, 3)) || p.equals(new Point(6, 3)));
			// The edge closes one end of the row.
			assertEquals(new Point(4, 6), new Board(ai, 5, 5).answer(4, 7, 4, 8, 4, 9, 4, 10));
			// A four broken at (6, 1), closed at (2, 5) by the computer's stone.
			assertEquals(new Point(6, 1), new Board(ai, 2, 5).answer(3, 4, 4, 3, 5, 2, 7, 0));
		}
	}

	@Test
	public void sunWuKongExtendsItsOpenThreeOverTheHumans() {
		Point p = new Board(AiFactory.getInstance(2), 3, 8, 4, 8, 5, 8).answer(3, 2, 4, 2, 5, 2);
		assertTrue(p.equals(new Point(2, 8)) || p.equals(new Point(6, 8)));
	}

	@Test
	public void theTwoLevelsFollowTheirOwnOrders() {
		// Either side can make an open three: the base order blocks, SunWuKongAi builds.
		Point p = new Board(AiFactory.getInstance(1), 5, 8, 6, 8).answer(5, 2, 6, 2);
		assertTrue(p.equals(new Point(4, 2)) || p.equals(new Point(7, 2)));
		p = new Board(AiFactory.getInstance(2), 5, 8, 6, 8).answer(5, 2, 6, 2);
		assertTrue(p.equals(new Point(4, 8)) || p.equals(new Point(7, 8)));
	}

	@Test
	public void aNewBoardStartsANewGame() {
		IPlayer ai = AiFactory.getInstance(1);
		Board board = new Board(ai, 1, 1, 2, 2);
		board.answer(9, 9);
		new Board(ai);
		assertTrue(ai.getMyPoints().isEmpty());
		// With nothing to weigh, it plays beside the human's stone.
		Point p = new Board(ai).answer(0, 0);
		assertTrue(Math.abs(p.x) <= 1 && Math.abs(p.y) <= 1);
	}

	@Test
	public void rowsAreWeighedByTheirOpenEnds() {
		ZhuBaJieAi ai = new ZhuBaJieAi();
		Board board = new Board(ai, 6, 4);
		board.answer(3, 4, 4, 4, 5, 4);
		// (2, 4) makes a four closed at (6, 4); an open three is a threat on both ends.
		assertTrue(ai.human4HalfAlives.contains(new Point(2, 4)));
		assertFalse(ai.humanDouble3Alives.contains(new Point(2, 4)));

		ai = new ZhuBaJieAi();
		board = new Board(ai, 9, 9);
		board.answer(0, 4, 1, 4);
		// The edge closes the row: (2, 4) makes a half-open three.
		assertTrue(ai.human3HalfAlives.contains(new Point(2, 4)));
		assertFalse(ai.human3Alives.contains(new Point(2, 4)));

		ai = new ZhuBaJieAi();
		board = new Board(ai, 9, 9);
		board.answer(4, 4, 5, 4);
		assertTrue(ai.human3Alives.contains(new Point(6, 4)));
		assertTrue(ai.human2Alives.contains(new Point(3, 5)));
		assertTrue(ai.humanDouble2Alives.contains(new Point(5, 5)));
	}

	@Test
	public void everyDirectionCounts() {
		int[][] directions = { { 1, 0 }, { 0, 1 }, { 1, 1 }, { 1, -1 } };
		for (int[] d : directions) {
			ZhuBaJieAi ai = new ZhuBaJieAi();
			new Board(ai, 0, 10).answer(5, 5, 5 + d[0], 5 + d[1]);
			assertTrue(ai.human3Alives.contains(new Point(5 + 2 * d[0], 5 + 2 * d[1])));
			assertTrue(ai.human3Alives.contains(new Point(5 - d[0], 5 - d[1])));
		}
		// Two open threes through one point make a double three.
		ZhuBaJieAi ai = new ZhuBaJieAi();
		new Board(ai, 0, 10).answer(3, 5, 4, 5, 5, 3, 5, 4);
		assertTrue(ai.humanDouble3Alives.contains(new Point(5, 5)));
		assertFalse(ai.human3Alives.contains(new Point(5, 5)));
	}

	@Test
	public void bestPointIsWorthMostToTheOtherSide() {
		ZhuBaJieAi ai = new ZhuBaJieAi();
		HashMap<Point, Integer> other = new HashMap<Point, Integer>();
		assertNull(ai.getBestPoint(new LinkedHashSet<Point>(), other));
		other.put(new Point(2, 2), 3);
		other.put(new Point(3, 3), 1);
		LinkedHashSet<Point> candidates = new LinkedHashSet<Point>(
				Arrays.asList(new Point(1, 1), new Point(3, 3), new Point(2, 2)));
		assertEquals(new Point(2, 2), ai.getBestPoint(candidates, other));
	}
}
