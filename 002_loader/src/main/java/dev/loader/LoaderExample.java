/*
 * main runs two separate steps: it writes the square from twoTriangles as a Maya scene to standard
 * output, flushing before anything else is printed, then loads a two-vertex, one-edge net from a
 * string and prints the result. twoTriangles is also the geometry PgMaLoaderTest checks.
 */
package dev.loader;

import java.io.BufferedReader;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.Writer;

import jv.project.PgJvxSrc;
import jv.vecmath.PdVector;
import jv.vecmath.PiVector;

/**
 * Does the host viewer's part for the two loader plug-ins: hands PgMaLoader a geometry to write
 * as a Maya scene on standard output, and gives PgNetLoader an XML text to load.
 */
public class LoaderExample {

    /**
     * A unit square as two triangles sharing the edge from vertex 1 to vertex 2, both
     * counter-clockwise, with one texture coordinate per element corner.
     */
    public static PgJvxSrc twoTriangles() {
        // The 3 gives every vertex three coordinates.
        PgJvxSrc geom = new PgJvxSrc(3);
        geom.setName("square");
        geom.setVertices(new PdVector[] {new PdVector(0., 0., 0.), new PdVector(1., 0., 0.),
                                         new PdVector(0., 1., 0.), new PdVector(1., 1., 0.)});
        // Corners (0,1,2) and (2,1,3): the first face runs the shared edge from 1 to 2, the second
        // from 2 to 1.
        geom.setElements(new PiVector[] {new PiVector(0, 1, 2), new PiVector(2, 1, 3)});
        // Each element gets its own three texture coordinates, equal to its corners' x and y, so
        // shared corners 1 and 2 appear twice.
        geom.setElementTextures(new PdVector[][] {
            {new PdVector(0., 0.), new PdVector(1., 0.), new PdVector(0., 1.)},
            {new PdVector(0., 1.), new PdVector(1., 0.), new PdVector(1., 1.)}});
        geom.setTextureImageName("square.png");
        return geom;
    }

    public static void main(String[] args) throws Exception {
        Writer out = new OutputStreamWriter(System.out);
        new PgMaLoader().write(out, new PgJvxSrc[] {twoTriangles()});
        // The writer buffers, so it is flushed before println writes to the same stream.
        out.flush();

        String net = "<net><vertex x=\"0\" y=\"0\"/><vertex x=\"1\" y=\"0\"/><edge from=\"0\" to=\"1\"/></net>";
        PgNetLoader netLoader = new PgNetLoader();
        System.out.println("PgNetLoader loaded " + net + ": " + netLoader.load(new BufferedReader(new StringReader(net)))
                           + ", geometries " + netLoader.getGeometries());
    }
}
