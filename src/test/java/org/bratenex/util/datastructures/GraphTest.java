/*
 * Exercises Graph with string node and edge data: building, rejected edges, node and edge removal,
 * breadth-first walks, dot export, saving and reading back, merging, conversion, the sanity check
 * and rehashing. Each test builds its own graphs through the graph helper, mostly the four-node
 * cycle, so no state is shared between tests. Results are checked directly or through
 * createDottyRepresentation, whose text fixes node numbering and edge order.
 */
package org.bratenex.util.datastructures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GraphTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Builds a graph from triples of start node data, end node data and edge
	 * data; nodes are created in the order they first appear.
	 */
	private static Graph<String, String> graph(String... startEndData) {
		Graph<String, String> graph = new Graph<String, String>();
		// Steps three entries at a time and reads i + 2, so callers must pass a multiple of three
		// strings.
		for (int i = 0; i < startEndData.length; i += 3) {
			graph.createEdge(startEndData[i + 2], node(graph, startEndData[i]),
					node(graph, startEndData[i + 1]));
		}
		return graph;
	}

	private static GraphNode<String, String> node(Graph<String, String> graph,
			String data) {
		// Reuses the node already holding the data, so a name repeated across triples joins its
		// edges at one node.
		return graph.containsNodeForData(data) ? graph.getNodeForData(data)
				: graph.createNode(data);
	}

	/** a -> b -> c -> a and b -> d */
	private static Graph<String, String> cycle() {
		// Nodes are created in the order a, b, c, d, which the dot numbering 0 to 3 in the export
		// test relies on.
		return graph("a", "b", "ab", "b", "c", "bc", "c", "a", "ca", "b", "d",
				"bd");
	}

	private static String walk(Graph<String, String> graph, String start,
			int maxDepth) {
		StringBuilder result = new StringBuilder();
		// Appends the data of each node in the order the breadth-first iterator returns them,
		// passing maxDepth through unchanged.
		Iterator<GraphNode<String, String>> iterator = graph
				.getBreadthFirstIterator(graph.getNodeForData(start), maxDepth);
		while (iterator.hasNext()) {
			result.append(iterator.next().getData());
		}
		return result.toString();
	}

	@Test
	public void buildRejectsDuplicateAndForeignEdgesAndLeavesGraphAsItWas() {
		Graph<String, String> graph = cycle();
		GraphNode<String, String> a = graph.getNodeForData("a");
		GraphNode<String, String> b = graph.getNodeForData("b");
		assertTrue(graph.containsNodeForData("d"));
		assertFalse(graph.containsNodeForData("x"));
		assertTrue(graph.containsEdge(a, b));
		assertFalse(graph.containsEdge(b, a));
		// Capturing the dot text before the two rejected calls lets the later comparison show that
		// neither call added a node or edge.
		String before = graph.createDottyRepresentation();
		try {
			graph.createEdge("again", a, b);
			fail();
		} catch (IllegalArgumentException expected) {
		}
		try {
			// Node x belongs to a separate new graph, so the edge would join this graph to a node
			// it does not own.
			graph.createEdge("ax", a, new Graph<String, String>().createNode("x"));
			fail();
		} catch (IllegalArgumentException expected) {
		}
		assertEquals(before, graph.createDottyRepresentation());
		assertEquals(Arrays.asList(b), a.getSuccessorNodes());
		graph.doSanityCheck();
	}

	@Test
	public void removeNodeDropsEveryEdgeOfIt() {
		Graph<String, String> graph = cycle();
		GraphNode<String, String> a = graph.getNodeForData("a");
		GraphNode<String, String> b = graph.getNodeForData("b");
		GraphNode<String, String> c = graph.getNodeForData("c");
		// The self-loop adds an edge that is both incoming and outgoing at b.
		graph.createEdge("bb", b, b);
		graph.removeNode(b);
		assertFalse(graph.containsNodeForData("b"));
		// Of a, b, c, d and edges ab, bc, ca, bd, bb, only a, c, d and the edge ca remain.
		assertEquals(3, graph.getNodes().size());
		assertEquals(1, graph.getEdges().size());
		assertTrue(graph.containsEdge(c, a));
		assertTrue(a.getSuccessorNodes().isEmpty());
		assertTrue(graph.getNodeForData("d").getPredecessorNodes().isEmpty());
		graph.doSanityCheck();
		try {
			graph.removeEdge(a, c);
			fail();
		} catch (NoSuchElementException expected) {
			// The message shows nodes by their data, since GraphNode.toString returns the data.
			assertEquals("No edge from a to c found in graph.", expected
					.getMessage());
		}
		try {
			// A second removal fails because b no longer belongs to the graph.
			graph.removeNode(b);
			fail();
		} catch (NoSuchElementException expected) {
		}
	}

	@Test
	public void breadthFirstWalkReturnsEachReachableNodeOnce() {
		// From b, level one gives c and d in the order of b's edges bc, bd; level two gives a
		// through ca, and b is not visited again through ab. With depth 1 the walk stops after c
		// and d.
		assertEquals("bcda", walk(cycle(), "b", -1));
		assertEquals("bcd", walk(cycle(), "b", 1));
	}

	@Test
	public void dotExportIsWrittenToFile() throws IOException {
		// Edges are listed in creation order ab, bc, ca, bd with node numbers, then the nodes with
		// their data as labels.
		String expected = "digraph automaton {\n\tpage=\"9,11\";\n\tsize=\"9,11\";\n"
				+ "\t0 -> 1 [label=\"ab\"];\n\t1 -> 2 [label=\"bc\"];\n"
				+ "\t2 -> 0 [label=\"ca\"];\n\t1 -> 3 [label=\"bd\"];\n"
				+ "\t0 [label=\"a\"];\n\t1 [label=\"b\"];\n"
				+ "\t2 [label=\"c\"];\n\t3 [label=\"d\"];\n}\n";
		assertEquals(expected, cycle().createDottyRepresentation());
		File file = folder.newFile("graph.dot");
		cycle().saveDottyRepresentation(file.getPath());
		assertEquals(expected, new String(Files.readAllBytes(file.toPath())));
	}

	@Test
	public void savedGraphReadsBackAndStillWorks() throws IOException {
		String file = folder.newFile().getPath();
		cycle().saveGraph(file);
		// Matching dot text shows numbering and edges survive the round trip; the removal and
		// sanity check then show lookups and edge links still work on the read graph.
		Graph<String, String> read = Graph.readFromFile(file);
		assertEquals(cycle().createDottyRepresentation(), read
				.createDottyRepresentation());
		GraphNode<String, String> a = read.getNodeForData("a");
		GraphNode<String, String> b = read.getNodeForData("b");
		assertTrue(read.containsEdge(a, b));
		read.removeEdge(a, b);
		assertFalse(read.containsEdge(a, b));
		assertEquals(3, read.getEdges().size());
		read.doSanityCheck();
		try {
			// The file was never created, so reading it fails with IOException.
			Graph.readFromFile(new File(folder.getRoot(), "missing").getPath());
			fail();
		} catch (IOException expected) {
		}
	}

	@Test
	public void mergeFoldsSharedEdgeDataInGraphOrder() {
		Graph<String, String> first = graph("A", "B", "d1");
		Graph<String, String> second = graph("A", "B", "d2", "B", "C", "bc");
		Graph<String, String> third = graph("C", "A", "ca", "A", "B", "d3");
		// A->B occurs in all three graphs with d1, d2 and d3; the expected label ((d1+d2)+d3)
		// shows the merger is applied pairwise in graph order. Edges found in only one graph keep
		// their data, and C gets number 2 because it first appears in the second graph.
		Graph.EdgeDataMerger merger = new Graph.EdgeDataMerger() {
			public Object mergeEdgeData(Object firstData, Object secondData) {
				return "(" + firstData + "+" + secondData + ")";
			}
		};
		Graph<String, String> merged = Graph.mergeGraphs(new Vector<Graph>(
				Arrays.asList(first, second, third)), merger);
		assertEquals(
				"digraph automaton {\n\tpage=\"9,11\";\n\tsize=\"9,11\";\n"
						+ "\t0 -> 1 [label=\"((d1+d2)+d3)\"];\n"
						+ "\t1 -> 2 [label=\"bc\"];\n\t2 -> 0 [label=\"ca\"];\n"
						+ "\t0 [label=\"A\"];\n\t1 [label=\"B\"];\n"
						+ "\t2 [label=\"C\"];\n}\n", merged
						.createDottyRepresentation());
		// With the plain EdgeDataMerger the shared edge ends with null data, and the result has
		// the two edges A->B and B->C.
		Graph<String, String> byDefault = first.mergeGraph(second,
				new Graph.EdgeDataMerger());
		assertNull(byDefault.getNodeForData("A").getOutgoingEdgeToNode(
				byDefault.getNodeForData("B")).getData());
		assertEquals(2, byDefault.getEdges().size());
	}

	@Test
	public void convertedGraphCarriesConvertedDataOnJoinedEdges() {
		// Node data is upper-cased and edge data gets a trailing "!", so converted data can be
		// told apart from the source's.
		GraphDataConverter converter = new GraphDataConverter() {
			public Object convertNodeData(Object data) {
				return ((String) data).toUpperCase();
			}

			public Object convertEdgeData(Object data) {
				return data + "!";
			}
		};
		Graph<String, String> converted = new Graph<String, String>(cycle(),
				converter);
		// The walk ABCD matches abcd on the source, so the converted nodes are joined as in the
		// source graph.
		assertEquals("ABCD", walk(converted, "A", -1));
		for (GraphEdge<String, String> edge : converted.getEdges()) {
			assertTrue(converted.containsEdge(edge.getStartNode(), edge
					.getEndNode()));
		}
		assertEquals("ab!", converted.getNodeForData("A").getOutgoingEdgeToNode(
				converted.getNodeForData("B")).getData());
		converted.doSanityCheck();
	}

	@Test
	public void sanityCheckNamesBothNodesOfABrokenEdge() {
		Graph<String, String> graph = cycle();
		GraphNode<String, String> a = graph.getNodeForData("a");
		GraphNode<String, String> b = graph.getNodeForData("b");
		// The edge is dropped only from b's incoming list and stays in a's outgoing list; the
		// check reports this with the displayNode text of both nodes, which starts with "Node "
		// and the data.
		b.removeIncomingEdge(a.getOutgoingEdgeToNode(b));
		try {
			graph.doSanityCheck();
			fail();
		} catch (RuntimeException expected) {
			assertTrue(expected.getMessage().contains("Node a,"));
			assertTrue(expected.getMessage().contains("Node b,"));
		}
	}

	@Test
	public void rehashFindsEdgeWithReassignedEndNode() {
		Graph<String, String> graph = cycle();
		GraphNode<String, String> a = graph.getNodeForData("a");
		GraphNode<String, String> b = graph.getNodeForData("b");
		// The b->d edge is changed in place to end at a, then the graph is rehashed; removeEdge(b,
		// a) then finds it, leaving 3 of the 4 edges.
		b.getOutgoingEdgeToNode(graph.getNodeForData("d")).setEndNode(a);
		graph.rehash();
		graph.removeEdge(b, a);
		assertFalse(graph.containsEdge(b, a));
		assertEquals(3, graph.getEdges().size());
	}
}
