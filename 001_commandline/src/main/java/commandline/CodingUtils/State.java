package commandline.CodingUtils;

import commandline.ImageStuff.GeometricObjects.GenericEdge;

/**
 * Abstracte klasse
 *
 * State bevat enkel contextgebonden informatie dewelke bepaald wordt op basis van vorige edges.
 */
public abstract class State {
    /**
     * The edge this state was made for; getNextState receives the edge that follows it.
     */
    protected GenericEdge genericEdge;

    public State(GenericEdge e) {
        genericEdge = e;
    }

    /**
     * De maximale vertivale afstand tussen:<br> <p/>
     * -- de regressierechte vanaf waar je hier bent
     * -- en het beginpunt
     */
    public int getMaxVanBeginWeg(GenericEdge edge) {
        if (edge.getBegin().getZ() - edge.getEind().getZ() < 0)
            return getMaxVanMiddenWegAlsBeginLaagsteWaarde(edge) + edge.getMiddenIndex();
        else
            return getMinVanMiddenWegAlsBeginAlsLaatgsteWaarde(edge) + edge.getMiddenIndex();

    }

    /**
     * De minimale vertivale afstand tussen:<br> <p/>
     * -- de regressierechte vanaf waar je hier bent
     * -- en het beginpunt
     */
    public int getMinNaarBeginToe(GenericEdge edge) {
        int midindex = edge.getMiddenIndex();

        if (edge.getBegin().getZ() - edge.getEind().getZ() < 0)
            return (midindex - getMinVanMiddenWegAlsBeginAlsLaatgsteWaarde(edge));
        else
            return (midindex - getMaxVanMiddenWegAlsBeginLaagsteWaarde(edge));
    }

    /**
     * Afstand vanaf het midden wanneer het begin de laagste waarde heeft.
     * @param edge
     */
    private int getMaxVanMiddenWegAlsBeginLaagsteWaarde(GenericEdge edge) {
        float minimalewaardeOp = edge.getFundamentenWaardeOn(edge.getMiddenIndex());
        float Hmax_helling = edge.getHoogte();
        int Lx = edge.getLengte();
        float euclidischeLengte = edge.getEuclidischeLengte();
        // The int cast truncates toward zero.
        return (int) (Hmax_helling * minimalewaardeOp / euclidischeLengte * Lx / euclidischeLengte);

    }

    /**
     * Afstand vanaf het midden wanneer het begin de hoogste waarde heeft.
     *
     * @param edge
     */
    private int getMinVanMiddenWegAlsBeginAlsLaatgsteWaarde(GenericEdge edge) {
        float lengtemaal = edge.getFundamentenWaardeOn(edge.getMiddenIndex());
        float hoogte = edge.getHoogte();
        int Lx = edge.getLengte();
        float euclidischeLengte = edge.getEuclidischeLengte();
        return (int) ((hoogte - lengtemaal) * hoogte / euclidischeLengte * Lx / euclidischeLengte);
    }


    public abstract State getNextState(GenericEdge doelwit);

    public abstract String getStateString();

    /**
     * A flat edge starts in A, any other edge in B; C is reached only through B.
     */
    public static State getInitialState(GenericEdge edge) {
        if (edge.isFlat())
            return new State_A(edge);
        else
            return new State_B(edge);
    }

    /**
     * Each concrete state calls its matching StateVisitor method.
     */
    public abstract void accept(StateVisitor stateVisitor);

    public GenericEdge getGenericEdge() {
        return genericEdge;
    }
}
