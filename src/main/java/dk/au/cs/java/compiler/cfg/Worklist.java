/*
 * Drives a FixedPointAnalysis over a graph in two phases, then ends the analysis. First it
 * computes points from the analysis's first point until no computation reports further changes.
 * Then it visits each point reached through visitPoint's successors once. Time spent in the
 * compute phase accumulates in the static time field across calls.
 */
package dk.au.cs.java.compiler.cfg;

import dk.au.cs.java.compiler.cfg.point.Point;
import dk.brics.util.collection.CollectionUtil;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

public class Worklist {
	
	
	public static long time = 0;
	
	public static <VariableType> void process(ControlFlowGraph controlFlowGraph,FixedPointAnalysis<VariableType> analysis){
		long start = System.nanoTime();
		Point firstPoint = analysis.startAnalysis(controlFlowGraph);
		
		
		
		//Compute points until no more changes are reported
		Map<Point,Integer> seenMap = new LinkedHashMap<Point, Integer>();
		{
			LinkedList<Point> pendingList = new LinkedList<Point>();
			pendingList.add(firstPoint);
			while(!pendingList.isEmpty()){
				Point source = pendingList.removeFirst();				
				// seenMap counts how many times each point is recomputed, starting at zero on the
				// first computation.
				if(seenMap.containsKey(source)){					
					seenMap.put(source,seenMap.get(source)+1);
				}
				else{
					seenMap.put(source, 0);
				}
				// A point may be queued several times and each occurrence is recomputed, so the
				// phase ends only when the analysis stops reporting changes.
				for(Point target : analysis.computePoint(source)){
					pendingList.add(target);
				}
			}
		}
		
		time += System.nanoTime() - start;
		
		
		//Visit all points
		Set<Point> visitedPoints = CollectionUtil.newSet();
		{
			LinkedList<Point> pendingList = new LinkedList<Point>();
			pendingList.add(firstPoint);
			while(!pendingList.isEmpty()){
				Point source = pendingList.removeFirst();
				if(!visitedPoints.add(source)){
					continue;
				}
				for(Point target : analysis.visitPoint(source)){
					if(!visitedPoints.contains(target)){
						pendingList.add(target);
					}
				}
			}
		}
		
		
		analysis.endAnalysis(controlFlowGraph);
	}
}
