/*
 * Declares an empty analysis type whose per-edge values map sets of integer sets to lattice
 * values.
 */
package dk.au.cs.java.compiler.ifdef;

import dk.au.cs.java.compiler.cfg.FixedPointAnalysis;
import dk.au.cs.java.compiler.cfg.visualizer.AnalysisResult;

import java.util.Map;
import java.util.Set;

public abstract class SimultaneousAnalysis<V> implements FixedPointAnalysis<Map<Set<Set<Integer>>, V>>, AnalysisResult {

}
