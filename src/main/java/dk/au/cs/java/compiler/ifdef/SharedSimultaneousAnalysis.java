/*
 * Runs a wrapped lattice analysis over a control flow graph for all configurations at once,
 * keeping per edge a map from disjoint configuration sets to values. startAnalysis must run first
 * so the graph and lattice are set. computePoint hands the point's transfer function through Info
 * to the active ProcessStrategy. The strategy joins the incoming edge maps by intersecting their
 * configuration sets and applies the transfer only to configurations active at the point. It then
 * writes the result to the outgoing edges and reports the points whose input changed. visitPoint
 * and generateProperties read results through Read, which joins the per-configuration values into
 * one value.
 */
package dk.au.cs.java.compiler.ifdef;

import dk.au.cs.java.compiler.cfg.ControlFlowGraph;
import dk.au.cs.java.compiler.cfg.DependencyStrategy;
import dk.au.cs.java.compiler.cfg.FixedPointAnalysis;
import dk.au.cs.java.compiler.cfg.analysis.Analysis;
import dk.au.cs.java.compiler.cfg.analysis.ComputeAnalysis;
import dk.au.cs.java.compiler.cfg.analysis.Process;
import dk.au.cs.java.compiler.cfg.analysis.VariableInfo;
import dk.au.cs.java.compiler.cfg.analysis.VariableRead;
import dk.au.cs.java.compiler.cfg.analysis.VisitAnalysis;
import dk.au.cs.java.compiler.cfg.edge.AllpassFilter;
import dk.au.cs.java.compiler.cfg.edge.Edge;
import dk.au.cs.java.compiler.cfg.edge.EdgeFilter;
import dk.au.cs.java.compiler.cfg.point.Point;
import dk.au.cs.java.compiler.cfg.visualizer.AnalysisResult;
import dk.au.cs.java.compiler.cfg.visualizer.VisualizerPropertyCollector;
import dk.brics.lattice.Lattice;
import dk.brics.util.collection.CollectionUtil;

import java.util.Collection;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Runs an analysis simultaneously for all configurations.
 * <p>
 * Every edge holds a map from pairwise disjoint configuration sets to lattice values.
 * The sets of a map are non-empty and together cover the whole model.
 * The <code>InverseMap</code> is used to merge configuration sets that share the same value.
 */
public class SharedSimultaneousAnalysis<V> implements FixedPointAnalysis<Map<IfDefVarSet, V>>, AnalysisResult {
    private final Analysis<V> analysis;
    private final ComputeAnalysis<V> computeAnalysis;
    private final VisitAnalysis<V> visitAnalysis;
    /**
     * Result per edge; a missing entry means nothing has been written to that edge yet. On a
     * change the whole map is replaced by a newly built one, and the strategies only read stored
     * maps.
     */
    private final Map<Edge, Map<IfDefVarSet, V>> variableMap = CollectionUtil.newMap();
    /**
     * Single shared views: Read gives configuration-unaware readers a joined value, and Info
     * routes transfer functions to the strategy.
     */
    private final SharedSimultaneousAnalysis<V>.Read read = new Read();
    private final SharedSimultaneousAnalysis<V>.Info info = new Info();
    private final DependencyStrategy dependencyStrategy;
    /**
     * Set by startAnalysis and cleared by endAnalysis; Read and both strategies call it, so they
     * only work between those two calls.
     */
    private Lattice<V> lattice;
    private ControlFlowGraph controlFlowGraph;

    public SharedSimultaneousAnalysis(Analysis<V> analysis) {
        this.analysis = analysis;
        this.computeAnalysis = new ComputeAnalysis<V>(analysis);
        this.visitAnalysis = new VisitAnalysis<V>(analysis);
        this.dependencyStrategy = analysis.getDependencyStrategy();
    }

    public String getName() {
        return analysis.getName();
    }
    /**
     * Must precede any computePoint or Read call, since the lattice is created here from the given
     * graph.
     */
    public Point startAnalysis(ControlFlowGraph cfg) {
        controlFlowGraph = cfg;
        lattice = analysis.createLattice(cfg);
        return dependencyStrategy.getFirstPoint(cfg);
    }

    /**
     * Only the graph and lattice are dropped; variableMap keeps its results, so getVariable and
     * getVariableText still answer afterwards.
     */
    public void endAnalysis(ControlFlowGraph controlFlowGraph) {
        this.controlFlowGraph = null;
        this.lattice = null;
    }

    /**
     * A fresh set per call collects the successor points of edges whose maps changed, and
     * duplicates collapse. info.changes is only non-null during the apply call.
     */
    public Iterable<? extends Point> computePoint(Point point) {
        Collection<Point> changes = CollectionUtil.newSet();
        info.changes = changes;
        point.apply(computeAnalysis, info);
        info.changes = null;
        return changes;
    }

    /**
     * The next points come from the dependency strategy whether or not anything changed, unlike
     * computePoint.
     */
    public Iterable<? extends Point> visitPoint(Point point) {
        point.apply(visitAnalysis, read);
        return dependencyStrategy.getNextPoints(point);
    }

    public Map<IfDefVarSet, V> getVariable(Edge edge) {
        return variableMap.get(edge);
    }


    /**
     * Formats as "[f1=v1,f2=v2]", with each f the formula of a configuration set, in map iteration
     * order. An edge without a map yields the empty string, not "[]".
     */
    public String getVariableText(Edge edge) {
        StringBuilder sb = new StringBuilder();
        Map<IfDefVarSet, V> map = getVariable(edge);
        if (map != null) {
            sb.append("[");
            boolean first = true;
            for (Entry<IfDefVarSet, V> entry : map.entrySet()) {
                if (!first) {
                    sb.append(",");
                }
                sb.append(entry.getKey().toFormula());
                sb.append("=");
                sb.append(analysis.getVariableText(entry.getValue()));
                first = false;
            }
            sb.append("]");
        }
        return sb.toString();
    }

    @Override
    public void generateProperties(VisualizerPropertyCollector collector, ControlFlowGraph controlFlowGraph) {
        // Starts the analysis again only so that lattice and graph are available to Read while
        // properties are collected; variableMap must already hold the results.
        startAnalysis(controlFlowGraph);
        analysis.generateProperty(collector);
        analysis.generateProperties(collector, read);
        endAnalysis(controlFlowGraph);
    }

    @Override
    public String toString() {
        // While an analysis is running, this renders the graph as DOT text with this object's edge
        // texts; otherwise it returns just the name.
        if (controlFlowGraph != null) {
            return controlFlowGraph.toDot(this);
        } else {
            return getName();
        }
    }

    /**
     * Collapses the per-configuration maps into single lattice values for code that does not know
     * about configurations.
     */
    private class Read implements VariableRead<V>  {
        public V getVariable(Edge edge) {
            Map<IfDefVarSet, V> map = variableMap.get(edge);
            if (map == null) {
                return null;
            }
            //Join over all the elements
            V variable = lattice.getSmallestElement();
            // Starting from bottom, every entry is joined in. For example, {A:x, !A:y} gives x ⊔
            // y. An unwritten edge returns null here, while the point variants return bottom.
            for (Entry<IfDefVarSet, V> entry : map.entrySet()) {
                variable = lattice.getLeastUpperBound(variable, entry.getValue());
            }
            return variable;
        }

        public V getVariable(Point point) {
            return getVariable(point, AllpassFilter.INSTANCE);
        }

        /**
         * Joins over the join-set edges that pass the filter, using only entries whose
         * configuration set overlaps the point's set. If no edge contributes, the result is the
         * smallest element.
         */
        public V getVariable(Point point, EdgeFilter filter) {
            V var, currentVar;
            currentVar = lattice.getSmallestElement();
            for (Edge edge : dependencyStrategy.getJoinSet(point)) {
                if ( ! filter.accept(edge.getInfo())) {
                    continue;
                }
                Map<IfDefVarSet, V> varMap = variableMap.get(edge);
                if (varMap == null) {
                    continue;
                }
                for (Entry<IfDefVarSet, V> entry : varMap.entrySet()) {
                    if (entry.getKey().and(point.getVarSet()).isEmpty()) {
                        //Configurations not active at this point are skipped
                        continue;
                    }
                    var = entry.getValue();
                    currentVar = lattice.getLeastUpperBound(currentVar, var);
                }
            }
            return currentVar;
        }

        public ControlFlowGraph getControlFlowGraph() {
            return controlFlowGraph;
        }
    }

    /**
     * A strategy reads the join-set edges allowed by readFilter and writes the dependency-set
     * edges allowed by writeFilter. It adds the next point of every edge it changed to changes.
     */
    interface ProcessStrategy<V> {
        void process(Point point, Process<V> process, EdgeFilter readFilter, EdgeFilter writeFilter, Collection<Point> changes);
    }

    /**
     * Keeps the maps keyed by configuration set as they are, so two cells with equal values stay
     * separate keys.
     */
    private class DirectStrategy implements ProcessStrategy<V> {
        public void process(Point point, Process<V> process, EdgeFilter readFilter, EdgeFilter writeFilter, Collection<Point> changes) {
            IfDefVarSet varSet = point.getVarSet();
            Map<IfDefVarSet, V> map = null;
            for (Edge edge : dependencyStrategy.getJoinSet(point)) {
                if ( ! readFilter.accept(edge.getInfo())) {
                    continue;
                }
                Map<IfDefVarSet, V> edgeMap = variableMap.get(edge);
                if (edgeMap == null) {
                    continue;
                }
                // The first edge's stored map is taken without copying; it is only read below.
                if (map == null) {
                    //if not map exists, just assign
                    map = edgeMap;
                } else {
                    //otherwise these should be joined
                    Map<IfDefVarSet, V> joinMap = CollectionUtil.newMap();
                    // A pairwise intersection of the two partitions: {A:x, !A:y} joined with {B:u,
                    // !B:w} gives A&B:x⊔u, A&!B:x⊔w, !A&B:y⊔u and !A&!B:y⊔w. Because both inputs
                    // partition the model, the non-empty cells do too.
                    for (Entry<IfDefVarSet, V> edgeEntry : edgeMap.entrySet()) {
                        for (Entry<IfDefVarSet, V> mapEntry : map.entrySet()) {
                            IfDefVarSet intersectionSet = edgeEntry.getKey().and(mapEntry.getKey());
                            if  ( ! intersectionSet.isEmpty()) {
                                //Only add sets who intersect!
                                joinMap.put(intersectionSet,
                                        lattice.getLeastUpperBound(edgeEntry.getValue(), mapEntry.getValue()));
                            }
                        }
                    }
                    map = joinMap;
                }
            }
            //Apply the transfer function to the configurations active at this point
            Map<IfDefVarSet, V> newMap = CollectionUtil.newMap();
            if (map != null) {
                // Each cell is split by the point's configuration set. With cell A:x and point set
                // B, A&B gets process(x) and A&!B keeps x, so configurations that skip this point
                // pass through unchanged.
                for (Entry<IfDefVarSet, V> mapEntry : map.entrySet()) {
                    IfDefVarSet activeSet = mapEntry.getKey().and(varSet);
                    if (! activeSet.isEmpty()) {
                        newMap.put(activeSet, process.process(mapEntry.getValue()));
                    }
                    IfDefVarSet inactiveSet = mapEntry.getKey().minus(varSet);
                    if ( ! inactiveSet.isEmpty()) {
                        newMap.put(inactiveSet, mapEntry.getValue());
                    }
                }
            } else {
                //No incoming values: start from the smallest element for the whole model
                IfDefVarSet activeSet = IfDefVarSet.getModel().and(varSet);
                // The whole model is split the same way, so the result still covers every
                // configuration, even when no edge has been written.
                if (! activeSet.isEmpty()) {
                    newMap.put(activeSet, process.process(lattice.getSmallestElement()));
                }
                IfDefVarSet inactiveSet = IfDefVarSet.getModel().minus(varSet);
                if ( ! inactiveSet.isEmpty()) {
                    newMap.put(inactiveSet, lattice.getSmallestElement());
                }
            }
            // These checks run only when assertions are enabled; the message methods are evaluated
            // only if a check fails.
            assert pairwiseDisjointInvariantIsOK(newMap) : pairwiseDisjointInvariantIsOK_Example(newMap);
            assert sumInvariantIsOK(newMap) : sumInvariantIsOK_Example(newMap);
            assert nonEmptyInvariantIsOK(newMap) : nonEmptyInvariantIsOK_Example(newMap);

            // The same newMap instance is stored on every changed outgoing edge.
            for (Edge edge : dependencyStrategy.getDependencySet(point)) {
                if (!writeFilter.accept(edge.getInfo())) {
                    continue;
                }

                Map<IfDefVarSet, V> oldMap = variableMap.get(edge);
                // A different key set counts as a change without comparing values. Otherwise a
                // change needs some key whose value differs by lattice equality.
                boolean change = oldMap == null || !oldMap.keySet().equals(newMap.keySet());
                if ( ! change) {
                    //Check whether any value has changed
                    for (Entry<IfDefVarSet, V> oldEntry : oldMap.entrySet()) {
                        V oldValue = oldEntry.getValue();
                        V newValue = newMap.get(oldEntry.getKey());
                        if ( lattice.equals(oldValue, newValue)) {
                            continue;
                        }
                        // Values may only grow along the fixed point iteration; a differing value
                        // must be strictly above the old one.
                        assert lattice.isStrictlySmallerThan(oldValue, newValue);
                        change = true;
                        break;
                    }
                }
                if (change) {
                    variableMap.put(edge, newMap);
                    // The point behind the changed edge is queued so that computing continues
                    // there.
                    changes.add(dependencyStrategy.getNextPoint(edge));
                }
            }
        }
    }

    /**
     * Inverts a map so that each value keys the union of all configurations that have it. Merging
     * equal values relies on V's equals and hashCode.
     */
    private static class InverseMap<V> {
        //Maps each value to the set of configurations that have it
        private final Map<V, IfDefVarSet> map = CollectionUtil.newMap();

        public InverseMap() {}

        /**
         * Inverting needs distinct values. Maps produced by getMap satisfy this, because each
         * value appears there once.
         */
        public InverseMap(Map<IfDefVarSet, V> map) {
            for (Entry<IfDefVarSet, V> edgeEntry : map.entrySet()) {
                assert  ! this.map.containsKey(edgeEntry.getValue());
                //Invert the map here. We should never get two variable maps with the same value
                this.map.put(edgeEntry.getValue(), edgeEntry.getKey());
            }
        }

        /**
         * Equal values merge their sets: put(A,x) then put(B,x) leaves x mapped to A|B.
         */
        public void put(IfDefVarSet varSet, V variable) {
            IfDefVarSet currentSet = map.get(variable);
            if (currentSet == null) {
                map.put(variable, varSet);
            } else {
                currentSet = currentSet.or(varSet);
                map.put(variable, currentSet);
            }
        }

        /**
         * Return the map inverted again
         * @return the map from configuration sets to values
         */
        public Map<IfDefVarSet, V> getMap() {
            // The sets being inverted are disjoint and non-empty, so each one is a distinct key of
            // the result.
            Map<IfDefVarSet, V> res = CollectionUtil.newMap();
            for (Entry<V, IfDefVarSet> entry : map.entrySet()) {
                res.put(entry.getValue(), entry.getKey());
            }
            return res;
        }

        public Collection<Entry<V, IfDefVarSet>> entrySet() {
            return map.entrySet();
        }
    }

    /**
     * Follows the same join, transfer and write steps as DirectStrategy, but through InverseMap.
     * Cells that end up with equal values merge, so the maps do not keep splitting into ever
     * smaller sets at each join.
     */
    private class InverseStrategy implements ProcessStrategy<V> {
        public void process(Point point, Process<V> process, EdgeFilter readFilter, EdgeFilter writeFilter, Collection<Point> changes) {
            //Equal values are grouped in an inverse map
            IfDefVarSet varSet = point.getVarSet();
            InverseMap<V> map = null;

            for (Edge edge : dependencyStrategy.getJoinSet(point)) {
                if ( ! readFilter.accept(edge.getInfo())) {
                    continue;
                }
                Map<IfDefVarSet, V> edgeMap = variableMap.get(edge);
                if (edgeMap == null) {
                    continue;
                }
                if (map == null) {
                    //if not map exists, just assign
                    map = new InverseMap<V>(edgeMap);
                } else {
                    //otherwise these should be joined
                    InverseMap<V> joinMap = new InverseMap<V>();
                    for (Entry<IfDefVarSet, V> edgeEntry : edgeMap.entrySet()) {
                        for (Entry<V, IfDefVarSet> mapEntry : map.entrySet()) {
                            // Here the map entry is inverted: its key is the value and its value
                            // is the configuration set.
                            IfDefVarSet intersectionSet = edgeEntry.getKey().and(mapEntry.getValue());
                            if  ( ! intersectionSet.isEmpty()) {
                                //Only add sets who intersect!
                                joinMap.put(intersectionSet,
                                        lattice.getLeastUpperBound(edgeEntry.getValue(), mapEntry.getKey()));
                            }
                        }
                    }
                    map = joinMap;
                }
            }
            //Apply the transfer function to the configurations active at this point
            InverseMap<V> inverseMap = new InverseMap<V>();
            if (map != null) {
                for (Entry<V, IfDefVarSet> mapEntry : map.entrySet()) {
                    //entry.key = original value
                    //entry.value = set of symbs
                    IfDefVarSet activeSet = mapEntry.getValue().and(varSet);
                    if (! activeSet.isEmpty()) {
                        // Different cells whose transformed value is equal, or equal to a
                        // passed-through value, are merged into one set here.
                        inverseMap.put(activeSet, process.process(mapEntry.getKey()));
                    }
                    IfDefVarSet inactiveSet = mapEntry.getValue().minus(varSet);
                    if ( ! inactiveSet.isEmpty()) {
                        inverseMap.put(inactiveSet, mapEntry.getKey());
                    }
                }
            } else {
                //No incoming values: start from the smallest element for the whole model
                IfDefVarSet activeSet = IfDefVarSet.getModel().and(varSet);
                if (! activeSet.isEmpty()) {
                    inverseMap.put(activeSet, process.process(lattice.getSmallestElement()));
                }
                IfDefVarSet inactiveSet = IfDefVarSet.getModel().minus(varSet);
                if ( ! inactiveSet.isEmpty()) {
                    inverseMap.put(inactiveSet, lattice.getSmallestElement());
                }
            }
            // Converted back to the set-to-value form that variableMap and the invariant checks
            // use.
            Map<IfDefVarSet, V> newMap = inverseMap.getMap();
            assert pairwiseDisjointInvariantIsOK(newMap) : pairwiseDisjointInvariantIsOK_Example(newMap);
            assert sumInvariantIsOK(newMap) : sumInvariantIsOK_Example(newMap);
            assert nonEmptyInvariantIsOK(newMap) : nonEmptyInvariantIsOK_Example(newMap);

            for (Edge edge : dependencyStrategy.getDependencySet(point)) {
                if (!writeFilter.accept(edge.getInfo())) {
                    continue;
                }

                Map<IfDefVarSet, V> oldMap = variableMap.get(edge);
                // Change detection is the same as in DirectStrategy. Merged keys can make the key
                // set differ even when the value per configuration is unchanged.
                boolean change = oldMap == null || !oldMap.keySet().equals(newMap.keySet());
                if ( ! change) {
                    //Check whether any value has changed
                    for (Entry<IfDefVarSet, V> oldEntry : oldMap.entrySet()) {
                        V oldValue = oldEntry.getValue();
                        V newValue = newMap.get(oldEntry.getKey());
                        if ( lattice.equals(oldValue, newValue)) {
                            continue;
                        }
                        assert lattice.isStrictlySmallerThan(oldValue, newValue);
                        change = true;
                        break;
                    }
                }
                if (change) {
                    variableMap.put(edge, newMap);
                    changes.add(dependencyStrategy.getNextPoint(edge));
                }
            }
        }
    }

    /**
     * Receives transfer calls from the wrapped analysis and hands them to the strategy. The
     * strategy is fixed to InverseStrategy, and changes is only valid during computePoint.
     */
    private class Info implements VariableInfo<V> {
        private Collection<Point> changes;
        private ProcessStrategy<V> strategy = new InverseStrategy();

        public void process(Point point, Process<V> process) {
            // Without filters, every join edge is read and every dependency edge is written.
            process(point, process, AllpassFilter.INSTANCE, AllpassFilter.INSTANCE);
        }

        public void process(Point point, Process<V> process, EdgeFilter readFilter, EdgeFilter writeFilter) {
            strategy.process(point, process, readFilter, writeFilter, changes);
        }
    }

    /**
     * True when no overlapping pair is found; used in assertions.
     */
    private boolean pairwiseDisjointInvariantIsOK(Map<IfDefVarSet, V> map) {
        if (pairwiseDisjointInvariantIsOK_Example(map) == null) {
            return true;
        }
        return false;
    }

    /**
     * Every ordered pair of distinct keys is tested, quadratic in map size, and the first
     * overlapping pair is reported with its intersection. a == b skips a key against itself by
     * identity.
     */
    private String pairwiseDisjointInvariantIsOK_Example(Map<IfDefVarSet, V> map) {
        //check to make sure the invariant is upheld.
        for (IfDefVarSet a : map.keySet()) {
            for (IfDefVarSet b : map.keySet()) {
                if (a == b) {
                    continue;
                }
                if (a.and(b).isEmpty()) {
                    continue;
                }
                //We got a pair of elements whose intersection is nonempty! An invalid intersection!
                return "Non-disjoint sets: " + a + " and " + b + ":" + a.and(b);
            }
        }
        //Invariant ok
        return null;
    }

    private boolean sumInvariantIsOK(Map<IfDefVarSet, V> map) {
        if (sumInvariantIsOK_Example(map) == null) {
            return true;
        }
        return false;
    }

    /**
     * The union of all keys must equal the model. An empty map is reported separately, since there
     * is nothing to union.
     */
    private String sumInvariantIsOK_Example(Map<IfDefVarSet, V> map) {
        IfDefVarSet sum = null;
        for (IfDefVarSet a : map.keySet()) {
            if (sum == null) {
                sum = a;
            } else {
                sum = sum.or(a);
            }
        }
        if (sum == null) {
            return "Empty map";
        }
        if ( ! sum.isModel()) {
            // The xor lists configurations that the union misses or holds outside the model.
            return "Sum " + sum + " is not model. Diff:" + sum.xor(IfDefVarSet.getModel());
        }
        return null;
    }

    private boolean nonEmptyInvariantIsOK(Map<IfDefVarSet, V> map) {
        if (nonEmptyInvariantIsOK_Example(map) == null) {
            return true;
        }
        return false;
    }

    /**
     * Reports the whole map if any key is an empty configuration set.
     */
    private String nonEmptyInvariantIsOK_Example(Map<IfDefVarSet, V> map) {
        for (IfDefVarSet a : map.keySet()) {
            if (a.isEmpty()) {
                return "Empty in map: " + map;
            }
        }
        return null;
    }

}
