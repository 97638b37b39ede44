package org.bratenex.util.datastructures;

import java.io.Serializable;

/**
 * This class implements the base class of the normal edges. An edge has a data
 * value associated, which can be null.
 * 
 */
public class GraphEdge<NodeDataType, EdgeDataType> implements Serializable {

	/**
	 * The data for the Edge.
	 */
	private EdgeDataType data = null;

	/**
	 * The node the edge starts from.
	 */
	private GraphNode<NodeDataType, EdgeDataType> startNode = null;

	/** The node the edge ends at. */
	private GraphNode<NodeDataType, EdgeDataType> endNode = null;

	/**
	 * Basic constructor creating a new edge.
	 * 
	 * @param data
	 *            the data value associated with this edge.
	 * @param startNode
	 *            The node the edge starts from.
	 * @param endNode
	 *            The node the edge ends at.
	 */
	protected GraphEdge(EdgeDataType data,
			GraphNode<NodeDataType, EdgeDataType> startNode,
			GraphNode<NodeDataType, EdgeDataType> endNode) {
		// Data may be null here. Graph.createEdge asserts non-null data, but its probe edges pass
		// null.
		super();
		this.data = data;
		this.startNode = startNode;
		this.endNode = endNode;
	}

	/**
	 * Clone constructor for edges. This constructor is private, it should be
	 * used by the graph system only.
	 * 
	 * @param data
	 *            the data value associated with the new edge.
	 */
	private GraphEdge(EdgeDataType data) {
		// Leaves both nodes null. The caller has to set them before the edge is stored in a graph.
		this(data, null, null);
	}

	/**
	 * Returns the data associated with this edge.
	 */
	public EdgeDataType getData() {
		return this.data;
	}

	public void setData(EdgeDataType data) {
		this.data = data;

	}

	/**
	 * Returns the end point of the edge.
	 * 
	 * @return the node the edge ends at.
	 */
	public GraphNode<NodeDataType, EdgeDataType> getEndNode() {
		return this.endNode;
	}

	/**
	 * Sets the end node for the edge.
	 * 
	 * @param endNode
	 *            The end point of the edge.
	 */
	protected void setEndNode(GraphNode<NodeDataType, EdgeDataType> endNode) {
		this.endNode = endNode;
	}

	/**
	 * getStartNode returns the start node of the current edge. The Start Node
	 * is the node the edge starts from.
	 * 
	 * @return startNode The node the edge is running from.
	 */
	public GraphNode<NodeDataType, EdgeDataType> getStartNode() {
		return this.startNode;
	}

	/**
	 * Sets the start node for the edge.
	 * 
	 * @param startNode
	 *            The start point of the edge.
	 */
	protected void setStartNode(GraphNode<NodeDataType, EdgeDataType> startNode) {
		this.startNode = startNode;
	}

	/**
	 * Does not consider the data, only the direction of the edge.
	 */
	public boolean equals1(Object object) {

		// Throws ClassCastException for non-edges and NullPointerException for edges whose nodes
		// are null.
		GraphEdge peerEdge = (GraphEdge) object;

		if (peerEdge.startNode.equals(this.startNode)
				&& peerEdge.endNode.equals(this.endNode)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Does not consider the data, only the start and end node.
	 */
	public int hashCode1() {
		// Symmetric in the two nodes, so A->B and B->A hash alike. It is not an override, so
		// HashMap never calls it.
		return 3 + 37 * startNode.hashCode() + 37 * endNode.hashCode();
	}

	public GraphEdge<NodeDataType, EdgeDataType> getClonedEdgeWithoutNodes() {
		// The new edge shares the data reference and has no nodes.
		return new GraphEdge<NodeDataType, EdgeDataType>(this.data);
	}

	/**
	 * Only the two nodes count. Reassigning either one after the edge is in a HashMap changes this
	 * value, which Graph.rehash accounts for. Two null nodes give 31 * (31 * 1 + 0) + 0 = 961.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((endNode == null) ? 0 : endNode.hashCode());
		result = prime * result
				+ ((startNode == null) ? 0 : startNode.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class comparison means a subclass edge never equals a base edge with the same
		// nodes.
		if (getClass() != obj.getClass())
			return false;
		GraphEdge other = (GraphEdge) obj;
		if (endNode == null) {
			if (other.endNode != null)
				return false;
		} else if (!endNode.equals(other.endNode))
			return false;
		if (startNode == null) {
			if (other.startNode != null)
				return false;
		} else if (!startNode.equals(other.startNode))
			return false;
		return true;
	}
}
