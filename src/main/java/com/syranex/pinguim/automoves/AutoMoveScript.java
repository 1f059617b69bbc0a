/*
 * Queues AutoMoves ordered by trigger time. A caller compares nextTime with its clock, then reads
 * keepNext and takes next for the head move, until isFinished. keepNext has to be called before
 * next, because next removes the head that keepNext reads.
 */
package com.syranex.pinguim.automoves;

import com.syranex.pinguim.neg.services.input.Command;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AutoMoveScript {
	private final List<AutoMove> moves = new ArrayList<AutoMove>();

	public boolean isFinished() {
		return this.moves.isEmpty();
	}
	
	public float nextTime(){
		// Returns 0 when the queue is empty, so callers should check isFinished first.
		return this.moves.isEmpty() ? 0f : moves.get(0).time;
	}
	
	public Command next(){
		return this.moves.remove(0).command;
	}

	public void add(AutoMove am) {
		moves.add(am);
		Collections.sort(moves, new Comparator<AutoMove>() {
			@Override
			public int compare(AutoMove arg0, AutoMove arg1) {
				// Compares in hundredths and rounds, so 1.004 and 1.0 give round(0.4)=0 and count
				// as equal. The sort is stable, so such moves keep their insertion order.
				return Math.round(arg0.time*100 - arg1.time*100);
			}
		});
	}

	public boolean keepNext() {
		return this.moves.get(0).keep;
	}
}
