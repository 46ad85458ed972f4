package app.geometry

/** The width and height that the renderer, graph and brush code pass around: [Dimensions]. */
typealias Size = Dimensions
