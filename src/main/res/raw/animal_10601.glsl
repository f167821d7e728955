precision mediump float;
uniform vec2 iResolution;
uniform float iTime;
void main() {
    vec2 uv = gl_FragCoord.xy / iResolution.xy;
    gl_FragColor = vec4(vec3(0.79, 0.09, 0.90), 1.0);
}
