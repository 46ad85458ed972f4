package app.glrender

/**
 * What an effect source draws: anything the GL renderer can run as its pipeline.
 */
typealias RenderTarget = app.render.Renderable
