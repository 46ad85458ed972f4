// Last pass onto the screen: the edit over a tiled grid that shows where it is transparent.
// scalex and scaley are the edit's size in pixels, so one grid tile covers 16 of its pixels.
precision highp float;
varying highp vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform sampler2D inputImageTexture2;
uniform float scalex;
uniform float scaley;

void main()
{
    vec4 color = texture2D(inputImageTexture, textureCoordinate);
    vec4 grid = texture2D(inputImageTexture2, textureCoordinate * vec2(scalex, scaley) / 16.0);
    gl_FragColor = vec4(mix(grid.rgb, color.rgb, color.a), 1.0);
}
