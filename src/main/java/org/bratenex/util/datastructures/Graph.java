package org.bratenex.util.datastructures;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.NoSuchElementException;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * This class implements a more or less general Graph datastructure. Each node
 * and each edge can have a given data type associated, the class itself is
 * parameterized with the data type of nodes and edges (NodeDataType and
 * EdgeDataType, see Class declaration and the corresponding fields).
 * 
 */
public class Graph<NodeDataType, EdgeDataType> implements Serializable {

	/**
	 * Internal class used to implemented a breadth first iterator that handles
	 * multiple entries and cycles
	 */
	private class BreadthFirstIterator implements
			Iterator<GraphNode<NodeDataType, EdgeDataType>> {

		/**
		 * Holds nodes whose depth is already recorded but which have not been returned yet.
		 */
		private LinkedList<GraphNode<NodeDataType, EdgeDataType>> queue = null;

		/**
		 * Doubles as the visited set. A node is recorded when it is queued, not when it is
		 * returned, so cycles and nodes reached by several paths are returned only once.
		 */
		private HashMap<GraphNode<NodeDataType, EdgeDataType>, Integer> graphNodeToDistanceMap = null;

		private int maxDepth;

		public BreadthFirstIterator(
				GraphNode<NodeDataType, EdgeDataType> startNode, int maxDepth) {
			this.queue = new LinkedList<GraphNode<NodeDataType, EdgeDataType>>();
			this.graphNodeToDistanceMap = new HashMap<GraphNode<NodeDataType, EdgeDataType>, Integer>();
			this.graphNodeToDistanceMap.put(startNode, 0);
			this.queue.add(startNode);
			this.maxDepth = maxDepth;
		}

		/**
		 * {@inheritDoc}
		 */
		public boolean hasNext() {
			return (!this.queue.isEmpty());
		}

		/**
		 * {@inheritDoc}
		 */
		public GraphNode<NodeDataType, EdgeDataType> next() {
			if (hasNext()) {
				GraphNode<NodeDataType, EdgeDataType> node = this.queue
						.removeFirst();
				int currentDepth = this.graphNodeToDistanceMap.get(node);
				// -1 means no limit. Nodes at maxDepth are still returned but their successors are
				// not queued. With maxDepth 1 you get the start node and its direct successors.
				if (this.maxDepth == -1 || currentDepth < this.maxDepth) {

					for (GraphNode<NodeDataType, EdgeDataType> successorNode : node
							.getSuccessorNodes()) {
						if (!this.graphNodeToDistanceMap
								.containsKey(successorNode)) {
							this.graphNodeToDistanceMap.put(successorNode,
									currentDepth + 1);
							this.queue.addLast(successorNode);
						}
					}
				}
				return node;

			} else {
				throw new NoSuchElementException();
			}
		}

		public void remove() {
			throw new UnsupportedOperationException();
		}

	}

	private static Logger logger = Logger.getLogger(Graph.class);

	/**
	 * Vector for nodes
	 */
	private Vector<GraphNode<NodeDataType, EdgeDataType>> nodes = null;

	/**
	 * Vector for edges
	 */
	private Vector<GraphEdge<NodeDataType, EdgeDataType>> edges = null;

	/**
	 * HashMap for access to nodes containing a peer of the given type.
	 */
	private HashMap<NodeDataType, GraphNode<NodeDataType, EdgeDataType>> dataInGraph = null;

	/**
	 * Set of all edges in the graph, for retrieval of edges of given
	 * properties, i.e. start and end node.
	 */
	private HashMap<GraphEdge<NodeDataType, EdgeDataType>, GraphEdge<NodeDataType, EdgeDataType>> edgeSet = null;

	public Graph(Graph oldGraph, GraphDataConverter dataConverter) {
		this();
		convertGraph(oldGraph, dataConverter);
	}

	public Graph() {
		this.nodes = new Vector<GraphNode<NodeDataType, EdgeDataType>>();
		this.edges = new Vector<GraphEdge<NodeDataType, EdgeDataType>>();
		this.dataInGraph = new HashMap<NodeDataType, GraphNode<NodeDataType, EdgeDataType>>();
		this.edgeSet = new HashMap<GraphEdge<NodeDataType, EdgeDataType>, GraphEdge<NodeDataType, EdgeDataType>>();
	}

	private void convertGraph(Graph<NodeDataType, EdgeDataType> oldGraph,
			GraphDataConverter dataConverter) {
		// Nodes are all built before any edge, so both ends of every edge already have a mapped
		// counterpart.
		HashMap<GraphNode, GraphNode<NodeDataType, EdgeDataType>> oldToNewNodeMap = new HashMap<GraphNode, GraphNode<NodeDataType, EdgeDataType>>();
		// create nodes
		Iterator<GraphNode<NodeDataType, EdgeDataType>> nodeIterator = oldGraph.nodes
				.iterator();
		while (nodeIterator.hasNext()) {
			GraphNode node = nodeIterator.next();
			NodeDataType nodeData = (NodeDataType) dataConverter
					.convertNodeData(node.getData());
			GraphNode<NodeDataType, EdgeDataType> newNode = new GraphNode<NodeDataType, EdgeDataType>(
					nodeData);
			this.nodes.add(newNode);
			this.dataInGraph.put(nodeData, newNode);
			oldToNewNodeMap.put(node, newNode);
		}
		// create edges
		Iterator<GraphEdge<NodeDataType, EdgeDataType>> edgeIterator = oldGraph.edges
				.iterator();
		while (edgeIterator.hasNext()) {
			GraphEdge edge = edgeIterator.next();
			EdgeDataType edgeData = (EdgeDataType) dataConverter
					.convertEdgeData(edge.getData());
			GraphEdge<NodeDataType, EdgeDataType> newEdge = new GraphEdge<NodeDataType, EdgeDataType>(
					edgeData, oldToNewNodeMap.get(edge.getStartNode()),
					oldToNewNodeMap.get(edge.getEndNode()));
			newEdge.getStartNode().addOutgoingEdge(newEdge);
			newEdge.getEndNode().addIncomingEdge(newEdge);
			this.edges.add(newEdge);
			this.edgeSet.put(newEdge, newEdge);
		}
	}

	/**
	 * This method creates and adds a new node to the graph. The node does not
	 * have any connections when this method returns, so this method does not
	 * always make sense to use. However, on later operations may make the node
	 * get part of the graph without adding it. However, after creating the Node
	 * an action <emph>has</emph> to be performed on the node so that it gets
	 * added to the graph. The node must have data associated to it, which must
	 * be unique within the graph. This method creates the new node and adds is
	 * to the internal data structures, i.e. a new entry is created.
	 * 
	 * @param data
	 *            The data to be associated with the new node.
	 * @return A reference to the generated node.
	 */
	public GraphNode<NodeDataType, EdgeDataType> createNode(
			NodeDataType data) {
		// Asserts run only when assertions are enabled, so without -ea a null key reaches the map.
		assert (data != null);
		GraphNode<NodeDataType, EdgeDataType> node = new GraphNode<NodeDataType, EdgeDataType>(data);
		this.dataInGraph.put(data, node);
		this.nodes.add(node);

		return node;
	}

	private HashMap rehash(HashMap map) {
		// Copying into a fresh HashMap recomputes every key's bucket, so keys whose hash codes
		// changed after insertion can be found again.
		HashMap result = new HashMap(map.size());
		result.putAll(map);
		return result;
	}

	/**
	 * Needed after an edge's start or end node is reassigned, because that changes the edge's hash
	 * code.
	 */
	public synchronized void rehash() {
		this.dataInGraph = rehash(this.dataInGraph);
		this.edgeSet = rehash(this.edgeSet);
	}

	/**
	 * Every outgoing edge must also show up as incoming on its end node. Otherwise this throws a
	 * RuntimeException naming both nodes.
	 */
	public void doSanityCheck() {
		Iterator<GraphNode<NodeDataType, EdgeDataType>> nodeIterator = this.nodes
				.iterator();
		while (nodeIterator.hasNext()) {
			GraphNode<NodeDataType, EdgeDataType> node = nodeIterator.next();
			Iterator<GraphEdge<NodeDataType, EdgeDataType>> edgeIterator = node
					.getOutgoingEdges().iterator();
			while (edgeIterator.hasNext()) {
				GraphEdge<NodeDataType, EdgeDataType> edge = edgeIterator
						.next();
				if (!edge.getEndNode().hasIncomingEdgeFromNode(node)) {
					throw new RuntimeException(
						"In/Out sanity check failed for node\n"
								+ node.displayNode() + "\n and "
								+ edge.getEndNode().displayNode());
				}
			}
		}
	}

	/**
	 * Check of an edge from one node in the graph to another exists. An edge
	 * exists, if one node (the starting point of the edge) has an outgoing edge
	 * to the target node, i.e. the other node, which implizit has the target
	 * node as an incoming edge.
	 * 
	 * @param startNode
	 *            The starting node.
	 * @param endNode
	 *            The target node.
	 * @return true, if an edge from the start node to the target node exists.
	 */
	public boolean containsEdge(GraphNode<NodeDataType, EdgeDataType> startNode,
			GraphNode<NodeDataType, EdgeDataType> endNode) {
		assert (startNode != null && endNode != null);
		return startNode.hasOutgoingEdgeToNode(endNode);
	}

	/**
	 * This method creates a new edge connecting two nodes. The two nodes given
	 * may be equal. If the edge already exists, an exception is thrown. The
	 * model consistency requires that always the right direction in the edge
	 * object is provided.
	 * 
	 * @param data
	 *            The data of the edge.
	 * @param startNode
	 *            The starting point of the edge.
	 * @param endNode
	 *            The target point of the edge.
	 * @returns a reference to the newly generated edge.
	 * @throws IllegalArgumentException
	 *             If the edge already exists or any of the nodes is not part
	 *             of the graph.
	 */
	public GraphEdge<NodeDataType, EdgeDataType> createEdge(
			EdgeDataType data,
			GraphNode<NodeDataType, EdgeDataType> startNode,
			GraphNode<NodeDataType, EdgeDataType> endNode)
			throws IllegalArgumentException {
		// The duplicate check and both membership checks run before any change. A rejected edge
		// therefore leaves the node lists, edges and edgeSet untouched.
		assert (data != null && startNode != null && endNode != null);
		GraphEdge<NodeDataType, EdgeDataType> edge = new GraphEdge<NodeDataType, EdgeDataType>(
				data, startNode, endNode);

		if (this.edgeSet.containsKey(edge)) {
			throw new IllegalArgumentException("Node " + startNode.getData()
					+ " already has an edge to " + endNode.getData());
		}
		// Membership is tested by the node's data, not by identity.
		if (!this.dataInGraph.containsKey(startNode.getData())) {
			throw new IllegalArgumentException("Node " + startNode.getData()
					+ " is not part of this graph.");
		}

		if (!this.dataInGraph.containsKey(endNode.getData())) {
			throw new IllegalArgumentException("Node " + endNode.getData()
					+ " is not part of this graph.");
		}
		// Both endpoint lists, the edge vector and edgeSet must be updated together, or
		// doSanityCheck and removeEdge see an inconsistent graph.
		startNode.addOutgoingEdge(edge);
		endNode.addIncomingEdge(edge);
		this.edges.add(edge);
		this.edgeSet.put(edge, edge);

		return edge;
	}

	/**
	 * Returns a vector with all nodes in the graph.
	 * 
	 * @return a vector of all nodes in the graph.
	 */
	public Vector<GraphNode<NodeDataType, EdgeDataType>> getNodes() {
		// This is the live internal vector, not a copy. Adding or removing through it bypasses
		// dataInGraph and edgeSet.
		return this.nodes;
	}

	/**
	 * Returns a Vector of all edges within the graph.
	 * 
	 * @return A vector of all edges within the graph.
	 */
	public Vector<GraphEdge<NodeDataType, EdgeDataType>> getEdges() {
		// This is the live internal vector. Changes through it bypass edgeSet and the endpoint
		// lists.
		return this.edges;
	}

	/**
	 * Retrieves whether the graph contains a node which is associated with the
	 * given data.
	 * 
	 * @param data
	 *            The data definining the peer.
	 * @return true, if a value was able to be retrieved, i.e. if a peer of the
	 *         given name does exist.
	 */
	public boolean containsNodeForData(NodeDataType data) {
		return this.dataInGraph.containsKey(data);
	}

	/**
	 * Returns the node associated with the given data.
	 * 
	 * @param data
	 *            The data the node should be retrieved for.
	 * @returns a reference to the corresponding node.
	 */
	public GraphNode<NodeDataType, EdgeDataType> getNodeForData(
			NodeDataType data) {
		assert (data != null);
		// Returns null when no node carries this data.
		return this.dataInGraph.get(data);
	}

	/**
	 * {@inheritDoc}
	 */
	public String toString() {
		return createDottyRepresentation();
	}

	/**
	 * This method removes the given edge or throws an exception if no such
	 * edge is found,
	 * 
	 * @param edge
	 * @throws NoSuchElementException
	 */
	public void removeEdge(GraphEdge<NodeDataType, EdgeDataType> edge)
			throws NoSuchElementException {
		assert (edge != null);

		// Edge equality ignores data, so a different instance with the same two nodes passes this
		// check. The stored edge with those ends is the one removed from the vector.
		if (!this.edgeSet.containsKey(edge)) {
			throw new NoSuchElementException("No edge from "
					+ edge.getStartNode() + " to " + edge.getEndNode()
					+ " found in graph.");
		}
		edge.getStartNode().removeOutgoingEdge(edge);
		edge.getEndNode().removeIncomingEdge(edge);
		this.edges.remove(edge);
		this.edgeSet.remove(edge);
	}

	/**
	 * This method removes the edge between startNode and endNode or throws an
	 * exception if no such edge is found,
	 * 
	 * @param startNode
	 * @param endNode
	 * @throws NoSuchElementException
	 */
	public void removeEdge(
			GraphNode<NodeDataType, EdgeDataType> startNode,
			GraphNode<NodeDataType, EdgeDataType> endNode)
			throws NoSuchElementException {
		// Edge equality ignores data, so a probe with null data stands for the stored instance.
		removeEdge(new GraphEdge<NodeDataType, EdgeDataType>(
				null, startNode, endNode));
	}

	/**
	 * This method removes all edges leading to the given node or starting from
	 * the given node and finally removes the node.
	 * 
	 * @param node
	 *            The node that should be removed.
	 */
	public void removeNode(
			GraphNode<NodeDataType, EdgeDataType> node)
			throws NoSuchElementException {
		assert (node != null);
		if (!this.dataInGraph.containsKey(node.getData())) {
			throw new NoSuchElementException("No node with data "
					+ node.getData() + " found in graph.");
		}
		// Every incident edge below goes through removeEdge, which keeps edges, edgeSet and the
		// endpoint lists in step.
		this.dataInGraph.remove(node.getData());

		this.nodes.remove(node);
		Vector<GraphNode<NodeDataType, EdgeDataType>> nodeList = node
				.getPredecessorNodes();
		Iterator<GraphNode<NodeDataType, EdgeDataType>> nodeIterator = nodeList
				.iterator();
		while (nodeIterator.hasNext()) {
			GraphNode<NodeDataType, EdgeDataType> peerNode = nodeIterator
					.next();
			removeEdge(peerNode, node);
		}
		nodeList = node.getSuccessorNodes();
		nodeIterator = nodeList.iterator();
		while (nodeIterator.hasNext()) {
			GraphNode<NodeDataType, EdgeDataType> peerNode = nodeIterator
					.next();
			removeEdge(node, peerNode);
		}
	}

	/**
	 * Creates a representation of the Graph in the "dot" language of the Graph
	 * drawing tool graphviz, available at (http://www.graphviz.org).
	 * 
	 * @return The representation of the graph in the dotty format as a string.
	 */
	public String createDottyRepresentation() {
		int nodeIDCounter = 0;

		StringBuffer result = new StringBuffer();
		result
				.append("digraph automaton {\n\tpage=\"9,11\";\n\tsize=\"9,11\";\n");
		// Ids are positions in nodes order. With three nodes the ids are 0, 1 and 2, and an edge
		// from the first to the third prints as "\t0 -> 2 [label=\"...\"];".
		HashMap<GraphNode, Integer> nodeToIdMap = new HashMap<GraphNode, Integer>();
		// first, generate ids for each node
		Iterator<GraphNode<NodeDataType, EdgeDataType>> nodeIterator = getNodes()
				.iterator();

		while (nodeIterator.hasNext()) {
			GraphNode node = nodeIterator.next();
			nodeToIdMap.put(node, nodeIDCounter);
			++nodeIDCounter;
		}
		// second, generate edges
		Iterator<GraphEdge<NodeDataType, EdgeDataType>> edgeIterator = getEdges()
				.iterator();
		while (edgeIterator.hasNext()) {
			GraphEdge<NodeDataType, EdgeDataType> edge = edgeIterator
					.next();
			result.append("\t" + nodeToIdMap.get(edge.getStartNode())
					+ " -> " + nodeToIdMap.get(edge.getEndNode()));
			result.append(" [label=\"");
			result.append(edge.getData());
			result.append("\"];\n");
		}
		// finally describe node properties
		nodeIterator = getNodes().iterator();
		while (nodeIterator.hasNext()) {
			GraphNode node = nodeIterator.next();
			result.append("\t" + nodeToIdMap.get(node) + " [label=\""
					+ node.getData() + "\"];\n");
		}
		result.append("}\n");
		return result.toString();
	}

	/**
	 * This graph comes first, so for a shared edge its data is the first argument to the merger.
	 */
	public Graph mergeGraph(Graph<NodeDataType, EdgeDataType> graph,
			EdgeDataMerger merger) {
		assert (graph != null && merger != null);
		Vector graphs = new Vector();
		graphs.add(this);
		graphs.add(graph);
		return mergeGraphs(graphs, merger);
	}

	/**
	 * This method merges the given models into a new one. It iterates over the
	 * nodes and edges of the given models and adds them to the result. If an
	 * edge already exists, the edges data is merged with the data of the
	 * existing edge.
	 * 
	 * @param graphs
	 *            the models which are merged.
	 * @param merger
	 *            the merger for the data of equal edges.
	 */
	public static Graph mergeGraphs(Vector<Graph> graphs,
			EdgeDataMerger merger) {
		logger.info("Merge Models start");
		assert (graphs != null && merger != null);
		// Nodes from all graphs are added before any edge, so both ends of every edge already
		// exist in the result. Nodes are matched by data equality.
		Graph result = new Graph();
		// first add all nodes.
		Iterator<Graph> graphIterator = graphs.iterator();
		logger.debug("Start first graph iteration");
		while (graphIterator.hasNext()) {
			Graph currentGraph = graphIterator.next();
			Iterator<GraphNode> nodeIterator = currentGraph.getNodes()
					.iterator();
			logger.debug("Start first node iteration");
			while (nodeIterator.hasNext()) {
				GraphNode node = nodeIterator.next();
				if (!result.containsNodeForData(node.getData())) {
					result.createNode(node.getData());
				}
			}

		}
		logger.debug("Start second graph iteration");
		graphIterator = graphs.iterator();
		// secondly add edges
		while (graphIterator.hasNext()) {
			Graph currentGraph = graphIterator.next();

			Iterator<GraphEdge> edgeIterator = currentGraph.getEdges()
					.iterator();
			logger.debug("Start second node iteration");
			while (edgeIterator.hasNext()) {
				GraphEdge edge = edgeIterator.next();
				GraphNode startNode = result
						.getNodeForData(edge.getStartNode().getData());
				GraphNode endNode = result
						.getNodeForData(edge.getEndNode().getData());
				// An edge is matched by its ordered pair of result nodes. The first occurrence
				// keeps its data, and later ones are folded in. For an edge A->B with data d1, d2
				// and d3 in three graphs the result is merge(merge(d1, d2), d3).
				GraphEdge newEdge = startNode.getOutgoingEdgeToNode(endNode);
				if (newEdge == null) {
					newEdge = result.createEdge(edge.getData(), startNode,
							endNode);
				} else {
					newEdge.setData(merger.mergeEdgeData(newEdge.getData(),
							edge.getData()));
				}
			}
		}
		logger.info("Merge Models end");

		return result;
	}

	/**
	 * Saves the current graph to the given file.
	 * 
	 * @param fileName
	 *            The name of the file.
	 * @throws IOException
	 *             on IO Errors
	 */
	public synchronized void saveGraph(String fileName) throws IOException {
		assert (fileName != null);
		FileOutputStream fileOutputStream = null;
		try {
			fileOutputStream = new FileOutputStream(fileName);

			ObjectOutputStream objectOutputStream = new ObjectOutputStream(
					fileOutputStream);
			// Java serialization writes the nodes, edges and their data too, so all of them must
			// be Serializable.
			objectOutputStream.writeObject(this);
		} finally {
			// Close failures are dropped, so an exception from writeObject is the one that
			// propagates.
			if (fileOutputStream != null) {
				try {
					fileOutputStream.close();
				} catch (IOException e) {
					// failures on close are ignored
				}
			}
		}
	}

	/**
	 * Reads a model from file and returns it to the caller.
	 * 
	 * @param fileName
	 *            The file from which to read the graph.
	 * @return the model found in the given file.
	 * @throws IOException
	 *             If any error occurs.
	 */
	public static Graph readFromFile(String fileName) throws IOException {
		assert (fileName != null);
		FileInputStream fileInputStream = null;
		try {
			fileInputStream = new FileInputStream(fileName);
			ObjectInputStream objectInputStream = new ObjectInputStream(
					fileInputStream);
			try {
				return (Graph) objectInputStream.readObject();
			} catch (ClassNotFoundException noSuchClass) {
				// The missing class surfaces as an IOException so callers only have to handle one
				// checked exception type.
				throw new IOException("Unable to load class "
						+ noSuchClass.getMessage());
			}
		} finally {
			if (fileInputStream != null) {
				try {
					fileInputStream.close();
				} catch (IOException e) {
					// failures on close are ignored
				}
			}
		}
	}

	/**
	 * Saves a dotty representation of this graph.
	 * 
	 * @param fileName
	 *            The filename.
	 * @throws IOException
	 *             ON IOException.
	 */
	public void saveDottyRepresentation(String fileName) throws IOException {
		assert (fileName != null);
		FileOutputStream fileOutputStream = null;

		String dottyRepresentation = createDottyRepresentation();

		try {
			fileOutputStream = new FileOutputStream(fileName);
			PrintWriter writer = new PrintWriter(new OutputStreamWriter(
					fileOutputStream));
			writer.write(dottyRepresentation);
			// The flush is required because only the underlying file stream is closed below.
			// Closing it does not flush the writer's buffer.
			writer.flush();

		} finally {
			if (fileOutputStream != null) {
				try {
					fileOutputStream.close();
				} catch (IOException e) {
					// failures on close are ignored
				}
			}
		}
	}

	/**
	 * The iterations of the generated iterators begin with the given node. If
	 * the edges of the graph have associated differently typed data, one can
	 * check the data type of the related edge during the iteration.
	 * 
	 * @param startNode
	 *            The node the iteration begins with
	 * @return an iterator over nodes reachable from the start node in breath
	 *         first search manner.
	 */
	public Iterator<GraphNode<NodeDataType, EdgeDataType>> getBreadthFirstIterator(
			GraphNode<NodeDataType, EdgeDataType> startNode) {
		return getBreadthFirstIterator(startNode, -1);
	}

	/**
	 * The iterations of the generated iterators begin with the given node. If
	 * the edges of the graph have associated differently typed data, one can
	 * check the data type of the related edge during the iteration.
	 * 
	 * @param startNode
	 *            The node the iteration begins with
	 * @param maxDepth
	 *            The maximum depth the iterator searches.
	 * @return an iterator over nodes reachable from the start node in breath
	 *         first search manner.
	 */
	public Iterator<GraphNode<NodeDataType, EdgeDataType>> getBreadthFirstIterator(
			GraphNode<NodeDataType, EdgeDataType> startNode, int maxDepth) {
		// 0 and values below -1 are rejected. Use -1 for unlimited depth.
		assert (startNode != null && (maxDepth == -1 || maxDepth > 0));
		return new BreadthFirstIterator(startNode, maxDepth);
	}

	private static class EdgeRepresentation implements Serializable {

		int startNodeId;

		int endNodeId;

		GraphEdge edge;

		public EdgeRepresentation(GraphEdge edge, int startNodeId, int endNodeId) {
			this.startNodeId = startNodeId;
			this.endNodeId = endNodeId;
			this.edge = edge;
		}
	}

	/**
	 * Class to be extended by clients of the method mergeGraph.
	 * 
	 * @see mergeGraph.
	 * 
	 */
	public static class EdgeDataMerger {

		/**
		 * Merges the two possibly EdgeData objects to one. Override this method
		 * to merge them to one, the result will be assigned as the new
		 * EdgeData. The default implementation just return null.
		 * 
		 * @param firstData
		 *            The first data to be merged.
		 * @param secondData
		 *            The second data to be merged.
		 * @return the merge of the two datatypes.
		 */
		public Object mergeEdgeData(Object firstData, Object secondData) {
			// Returning null makes null the merged edge's data. Subclasses override this to keep
			// data.
			return null;
		}
	}
}
