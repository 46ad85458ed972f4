// Places the sky image: height (percent of the image) lowers it, the bottom bufferPercent fades
// out towards the horizon, and a 3D sky is a panorama that shift (0..1) turns and whose top bends
// away.
precision highp float;
varying highp vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform float shift;
uniform float height;
uniform float bufferPercent;
uniform int is3D;

void main()
{
    vec2 uv = textureCoordinate;
    uv.y = uv.y - height / 100.0;
    if (is3D == 1) {
        uv.x = fract(uv.x + shift - 0.5);
        uv.y = pow(clamp(uv.y, 0.0, 1.0), 1.2);
    }
    vec4 color = texture2D(inputImageTexture, clamp(uv, 0.0, 1.0));
    float fade = 1.0 - smoothstep(1.0 - bufferPercent / 100.0, 1.0, uv.y);
    if (uv.y < 0.0) fade = 0.0;
    gl_FragColor = vec4(color.rgb, color.a * fade);
}
