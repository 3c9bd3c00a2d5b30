package dk.brics.dot;

/**
 * The graphviz rank values of clusters.
 */
public enum ClusterRank {

  /**
   * nodes and clusters are ranked locally inside a cluster subgraph
   */
  local, 
  /**
   * nodes from every cluster are ranked together with nodes outside of it
   */
  global, 
  /**
   * no special cluster ranking
   */
  none
}
