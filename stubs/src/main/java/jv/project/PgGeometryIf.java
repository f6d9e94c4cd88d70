/*
 * Plain stand-in for the JavaView viewer, which no registry serves: the common type of geometries.
 */
package jv.project;

/**
 * Declares none of JavaView's geometry methods.
 */
public interface PgGeometryIf {
}
