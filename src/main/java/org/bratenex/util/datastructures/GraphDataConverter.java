package org.bratenex.util.datastructures;

/**
 * Converts the data of nodes and edges. To be implemented by clients of the
 * constructor Graph(Graph, GraphDataConverter), which builds a copy of a graph
 * with the converted data.
 * 
 */
public interface GraphDataConverter {

	/**
	 * @param data
	 *            The data of a node of the old graph.
	 * @return the data of the corresponding node of the new graph.
	 */
	public Object convertNodeData(Object data);

	/**
	 * @param data
	 *            The data of an edge of the old graph.
	 * @return the data of the corresponding edge of the new graph.
	 */
	public Object convertEdgeData(Object data);
}
