/*
 * Checks the Maya scene PgMaLoader writes for the two-triangle square: each edge is listed once,
 * the second face uses edge 0 reversed, and a null geometry is refused before any output.
 */
package dev.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;

import jv.project.PgJvxSrc;

import org.junit.Test;

public class PgMaLoaderTest {

    @Test
    public void sharedEdgeIsWrittenOnceAndReversedInTheNeighbourFace() throws Exception {
        StringWriter out = new StringWriter();
        assertTrue(new PgMaLoader().write(out, new PgJvxSrc[] {LoaderExample.twoTriangles()}));
        String scene = out.toString();
        // edges 0..2 belong to the first triangle, edge 0 running from vertex 1 to vertex 2;
        // the second triangle adds edges 3 and 4 and runs edge 0 backwards
        assertTrue(scene.contains("setAttr -s 5 \".ed[0:4]\"\n1 2 0\n2 0 0\n0 1 0\n1 3 0\n3 2 0;\n"));
        // In the face lines, -1 names edge 0 run backwards; the mu lines give each face its own
        // texture indices, 0..2 and 3..5, one per element corner.
        assertTrue(scene.contains("f 3 0 1 2\nmu 0 3 0 1 2\nf 3 3 4 -1\nmu 0 3 3 4 5;\n"));
    }

    @Test
    public void nullGeometryIsRefusedBeforeWriting() throws Exception {
        StringWriter out = new StringWriter();
        assertFalse(new PgMaLoader().write(out, new PgJvxSrc[] {LoaderExample.twoTriangles(), null}));
        // Empty output shows that the null check covers the whole array before the first geometry
        // is written.
        assertEquals("", out.toString());
    }
}
