/*
 * Checks that TardimManager returns records only for ids already issued, across a restart too, and
 * that the grid of interior cells maps positions back to ids. Each cell is INTERIOR_BOUNDS blocks
 * wide, and GRID_WIDTH sets how many cells the grid has along x. Positions outside the grid, or in
 * a cell with no issued record, give 0 or null.
 */
package com.quasaren.tardim.tardim;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.quasaren.tardim.StandInGame;

import java.nio.file.Path;

import net.minecraft.class_2338;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TardimManagerTest
{
	@TempDir
	Path run;

	@Test
	void getTardimGivesIssuedIdsOnlyAlsoAfterRestart() throws Exception
	{
		StandInGame game = new StandInGame(run);
		int fresh = TardimIDMap.INSTANCE.register();
		TardimData data = TardimManager.getTardim(fresh);
		assertEquals(fresh, data.getId());
		// Repeated lookups return the cached instance.
		assertSame(data, TardimManager.getTardim(fresh));
		int untouched = TardimIDMap.INSTANCE.register();
		// An id beyond the last one issued, and id 0, both give null.
		assertNull(TardimManager.getTardim(untouched + 1));
		assertNull(TardimManager.getTardim(0));
		game.server.stop();

		new StandInGame(run);
		// An id that was issued but never fetched is still found after a restart.
		assertEquals(untouched, TardimManager.getTardim(untouched).getId());
		assertNotNull(TardimManager.getTardim(fresh));
		assertNull(TardimManager.getTardim(untouched + 1));
	}

	@Test
	void everyBlockOfACellMapsBackToItsIdAndOtherCellsHoldNoTardim() throws Exception
	{
		new StandInGame(run);
		int b = TardimManager.INTERIOR_BOUNDS, w = TardimManager.GRID_WIDTH;
		// The sample covers the first cells, both sides of the first row break (w and w plus 1)
		// and a cell in a later row.
		for (int id : new int[] {1, 2, w, w + 1, 3 * w + 7})
		{
			class_2338 cell = TardimManager.getXZForMap(id);
			// All four corner blocks of each cell must map back to the cell's id.
			for (int dx : new int[] {0, b - 1})
				for (int dz : new int[] {0, b - 1})
					assertEquals(id, TardimManager.getIDForXZ(cell.method_10263() * b + dx, cell.method_10260() * b + dz));
		}

		// x equal to w times b is one cell past the grid width, so it maps to 0.
		assertEquals(0, TardimManager.getIDForXZ(w * b, 0));
		int id = TardimIDMap.INSTANCE.register();
		// The id issued here owns the cell covering x and z from 0 to b minus 1. One block past
		// it, or any negative coordinate, gives no record.
		assertSame(TardimManager.getTardim(id), TardimManager.getFromPos(new class_2338(b - 1, 100, b - 1)));
		assertNull(TardimManager.getFromPos(new class_2338(b, 100, 0)));
		assertNull(TardimManager.getFromPos(new class_2338(-1, 100, 0)));
		assertNull(TardimManager.getFromPos(new class_2338(0, 100, -1)));
	}
}
