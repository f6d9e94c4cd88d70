/*
 * Declares an empty class with no fields or methods.
 */
package commandline.NormalMeshAlgorithm;

public class Refiner {
}
