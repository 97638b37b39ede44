package org.bratenex.util.datastructures;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Vector;

/**
 * This class implements the nodes of the graph. A node has a data value
 * associated and keeps its incoming and outgoing edges in the order they were
 * added. Nodes compare by identity.
 * 
 */
public class GraphNode<NodeDataType, EdgeDataType> implements Serializable {

	/**
	 * The data for the node.
	 */
	private NodeDataType data = null;

	/** The edges ending at this node. */
	private Vector<GraphEdge<NodeDataType, EdgeDataType>> incomingEdges = new Vector<GraphEdge<NodeDataType, EdgeDataType>>();

	/** The edges starting from this node. */
	private Vector<GraphEdge<NodeDataType, EdgeDataType>> outgoingEdges = new Vector<GraphEdge<NodeDataType, EdgeDataType>>();

	/**
	 * Basic constructor creating a new node without edges.
	 * 
	 * @param data
	 *            the data value associated with this node.
	 */
	protected GraphNode(NodeDataType data) {
		super();
		this.data = data;
	}

	/**
	 * Returns the data associated with this node.
	 */
	public NodeDataType getData() {
		return this.data;
	}

	protected void addOutgoingEdge(GraphEdge<NodeDataType, EdgeDataType> edge) {
		this.outgoingEdges.add(edge);
	}

	protected void addIncomingEdge(GraphEdge<NodeDataType, EdgeDataType> edge) {
		this.incomingEdges.add(edge);
	}

	/**
	 * Removes the outgoing edge equal to the given one, i.e. the one with the
	 * same start and end node.
	 */
	protected void removeOutgoingEdge(GraphEdge<NodeDataType, EdgeDataType> edge) {
		this.outgoingEdges.remove(edge);
	}

	/**
	 * Removes the incoming edge equal to the given one, i.e. the one with the
	 * same start and end node.
	 */
	protected void removeIncomingEdge(GraphEdge<NodeDataType, EdgeDataType> edge) {
		this.incomingEdges.remove(edge);
	}

	/**
	 * Returns the edges starting from this node.
	 * 
	 * @return the live vector of outgoing edges.
	 */
	public Vector<GraphEdge<NodeDataType, EdgeDataType>> getOutgoingEdges() {
		return this.outgoingEdges;
	}

	/**
	 * Returns the end nodes of the outgoing edges, in the order of the edges.
	 * 
	 * @return a new vector, so the caller may remove edges while iterating it.
	 */
	public Vector<GraphNode<NodeDataType, EdgeDataType>> getSuccessorNodes() {
		Vector<GraphNode<NodeDataType, EdgeDataType>> result = new Vector<GraphNode<NodeDataType, EdgeDataType>>();
		Iterator<GraphEdge<NodeDataType, EdgeDataType>> edgeIterator = this.outgoingEdges
				.iterator();
		while (edgeIterator.hasNext()) {
			result.add(edgeIterator.next().getEndNode());
		}
		return result;
	}

	/**
	 * Returns the start nodes of the incoming edges, in the order of the
	 * edges.
	 * 
	 * @return a new vector, so the caller may remove edges while iterating it.
	 */
	public Vector<GraphNode<NodeDataType, EdgeDataType>> getPredecessorNodes() {
		Vector<GraphNode<NodeDataType, EdgeDataType>> result = new Vector<GraphNode<NodeDataType, EdgeDataType>>();
		Iterator<GraphEdge<NodeDataType, EdgeDataType>> edgeIterator = this.incomingEdges
				.iterator();
		while (edgeIterator.hasNext()) {
			result.add(edgeIterator.next().getStartNode());
		}
		return result;
	}

	public boolean hasOutgoingEdgeToNode(GraphNode<NodeDataType, EdgeDataType> node) {
		return getOutgoingEdgeToNode(node) != null;
	}

	public boolean hasIncomingEdgeFromNode(GraphNode<NodeDataType, EdgeDataType> node) {
		return getPredecessorNodes().contains(node);
	}

	/**
	 * Returns the outgoing edge that ends at the given node.
	 * 
	 * @return the edge, or null if there is none.
	 */
	public GraphEdge<NodeDataType, EdgeDataType> getOutgoingEdgeToNode(
			GraphNode<NodeDataType, EdgeDataType> node) {
		Iterator<GraphEdge<NodeDataType, EdgeDataType>> edgeIterator = this.outgoingEdges
				.iterator();
		while (edgeIterator.hasNext()) {
			GraphEdge<NodeDataType, EdgeDataType> edge = edgeIterator.next();
			if (edge.getEndNode() == node) {
				return edge;
			}
		}
		return null;
	}

	/**
	 * Describes the node by its data and the data of its predecessor and
	 * successor nodes.
	 */
	public String displayNode() {
		return "Node " + this.data + ", predecessors " + getPredecessorNodes()
				+ ", successors " + getSuccessorNodes();
	}

	/**
	 * {@inheritDoc}
	 */
	public String toString() {
		return String.valueOf(this.data);
	}
}
